/*
 * Drives the enterprise detail screen. It loads an enterprise's details and formats them into view
 * text, signs the user up for the enterprise, follows it, and reports login state and the cached
 * applied and followed enterprise ids. The constructor builds the enterprise data layer, the user
 * data layer and the user cache. It then pushes the cached ids at once, so the view must already
 * be set by the base constructor. From the detail response, subsidy entries after the first become
 * a multi-line "more" text. The first entry is sorted by date checks into an active, ending, or
 * no-subsidy display.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.brideza.mydagong.mywork.data.EnterpriseData;
import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.EnterpriseDataImplImpl;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;
import com.brideza.mydagong.mywork.entity.result.EnterpriseInfoResult;
import com.brideza.mydagong.mywork.presenter.EnterpriseInfoPresenter;
import com.brideza.mydagong.mywork.view.EnterpriseInfoView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.StringUtils;

import java.text.ParseException;
import java.util.List;

/**
 * Desc      : 用工详情实现类
 */

public class EnterpriseInfoPresenterImpl extends BasePresenterImpl<EnterpriseInfoView> implements EnterpriseInfoPresenter{

    /**
     * Used only for the enterprise detail request.
     */
    private EnterpriseData enterpriseData;
    /**
     * Used for the sign-up and follow requests.
     */
    private UserData userData;

    /**
     * Source of the session key, which sets the login flag, and of the cached applied and followed
     * ids.
     */
    private UserCache userCache;

    public EnterpriseInfoPresenterImpl(EnterpriseInfoView view, Context mContext) {
        super(view, mContext);
        enterpriseData = new EnterpriseDataImplImpl(mContext);
        userData = new UserDataImpl(mContext);
        userCache = new UserCache(mContext);

        // Runs during construction and relies on mView having been assigned by the super
        // constructor.
        getApplyAndAttentionEnterprise();
    }

    @Override
    public void getUserInfo() {
         super.getUserInfo();
         // The base behaviour runs first; then a non-empty cached session key marks the user as
         // logged in, and an empty or missing one as logged out.
         if (!StringUtils.isEmpty(userCache.getSessionKey())) {
             mView.setUserLogin(true);
         }else {
             mView.setUserLogin(false);
         }
    }

    @Override
    public void getEntepriseInfoDetail(String eid) {
        // An empty eid only toasts, and no request or progress indicator is started.
        if (StringUtils.isEmpty(eid)) {
            mView.toast("企业不存在");
        }else {
            mView.showProgress();
            try {
                enterpriseData.getEnterpriseInfoDetail(eid, new RequestCallback<EnterpriseInfoResult>() {
                    @Override
                    public void requestError(String msg) {
                        mView.hideProgress();
                        mView.toast(msg);
                    }

                    @Override
                    public void requestSuccess(EnterpriseInfoResult data) {
                        mView.hideProgress();
                        // An error flag of 1 toasts the message but does not return, so enterprise
                        // info in the same response is still rendered.
                        if (data.getIsError() == 1) {
                            mView.toast(data.getInfoMessage());
                        }
                        if (data.getEnterpriseInfo() != null) {
                            Enterprise enterprise = data.getEnterpriseInfo();
                            //企业图片
                            mView.setEnterprisePhotoList(enterprise.getEnterprisePhotoList());
                            //企业标签
                            mView.setEnterpriseTagList(enterprise.getEnterpriseTag());
                            //报名人数
                            mView.setApplyCount("已报名"+enterprise.getApplyCount()+"人");
                            //企业全名
                            mView.setFullEnterpriseName(enterprise.getEnterpriseFullName());
                            //区间工资
                            mView.setMage(enterprise.getMinWage()+"-"+enterprise.getMaxWage()+"元");
                            //工作简述
                            mView.setWorkDesc(enterprise.getWorkDes());
                            //薪资简述
                            mView.setWageDesc(enterprise.getWageDes());
                            //企业简述
                            mView.setCompanyDesc(enterprise.getEnterpriseDesc());
                            //补贴活动
                            String moreCondition;
                            // The subsidy list must be non-null here; an empty list reaches the
                            // else branch below, which hides the subsidy section.
                            int count = enterprise.getSelRecommendInfo().size();
                            List<SelRecommendInfo> selRecommendInfos = enterprise.getSelRecommendInfo();
                            // Entries from index 1 onward form the "more" text, so that section is
                            // filled only when there are at least two entries; index 0 is shown
                            // separately below.
                            if (count > 1) {
                                StringBuilder sb = new StringBuilder();
                                for (int i=1;i<count;i++) {
                                    SelRecommendInfo recommendInfo = selRecommendInfos.get(i);
                                    String bTime = recommendInfo.getBeginDate();
                                    String eTime = recommendInfo.getEndDate();
                                    // Keeps the text before the first space, dropping the time
                                    // part. A date without a time part is kept whole.
                                    if (!StringUtils.isEmpty(bTime)) {
                                        int bpos = bTime.indexOf(" ");
                                        bTime = bpos < 0 ? bTime : bTime.substring(0, bpos);
                                    }
                                    if (!StringUtils.isEmpty(eTime)) {
                                        int epos = eTime.indexOf(" ");
                                        eTime = epos < 0 ? eTime : eTime.substring(0, epos);
                                    }
                                   // For example, rType 0, needDay 30, amounts 500 and 600 give
                                   // "生活费:" on one line, then "自<begin>至<end>入职满30天男:500元 女600元",
                                   // each entry ending with a newline.
                                   sb.append(getSelfType(recommendInfo.getRType())+":\n"+"自"+bTime+"至"+eTime+"入职满"+recommendInfo.getNeedDay()+"天男:"+recommendInfo.getRecommendAmount()+"元 "+"女"+recommendInfo.getRecommendAmountF()+"元").append("\n");
                                }
                                moreCondition = sb.toString();
                                mView.setMoreCondition(moreCondition);
                                mView.setMoreRecommend();
                            }
                            if (count > 0) {
                                SelRecommendInfo recommendInfo = selRecommendInfos.get(0);
                                if (recommendInfo != null) {
                                    String selfCondiTion = "";
                                    long[] times;
                                    String recommendType = "";
                                    String recommendAmount = "";
                                    String endDate = recommendInfo.getEndDate();
                                    // Slashes are turned into dashes in both dates before they
                                    // reach DateUtil for parsing and comparison.
                                    if (!StringUtils.isEmpty(endDate)) {
                                        if (endDate.contains("/")) {
                                            endDate = endDate.replace("/", "-");
                                        }
                                    }

                                    String startDate = recommendInfo.getBeginDate();
                                    if (!StringUtils.isEmpty(startDate)) {
                                        if (startDate.contains("/")) {
                                            startDate = startDate.replace("/", "-");
                                        }
                                    }
                                    // The end date's time part is replaced with 23:59:59, so the
                                    // subsidy runs through the whole last day. A date without a
                                    // time part gets 23:59:59 appended.
                                    if (endDate == null) {
                                        endDate = "";
                                    }
                                    int epos = endDate.indexOf(" ");
                                    endDate = (epos < 0 ? endDate : endDate.substring(0, epos)) + " 23:59:59";
                                    try {
                                        // The first subsidy's state is chosen by judgeCurrTime.
                                        // True for the start date gives state 1, with times from
                                        // dateDiff1 on the start. Otherwise, true for the end
                                        // gives state 2, with times counted to the end. Otherwise,
                                        // false for the end gives the no-subsidy text.
                                        if (DateUtil.judgeCurrTime(DateUtil.getStringToDate(startDate))){
                                            times = DateUtil.dateDiff1(startDate);
                                            mView.setSelfTime(1, times);
                                            int bpos = startDate.indexOf(" ");
                                            // For display, both dates are cut back to the text
                                            // before their first space; the end date always has
                                            // one after the 23:59:59 step above.
                                            startDate = startDate.substring(0, bpos);
                                            epos = endDate.indexOf(" ");
                                            endDate = endDate.substring(0, epos);
                                            selfCondiTion = "自"+startDate+"至"+endDate+"入职满"+recommendInfo.getNeedDay()+"天，即可领取";
                                            recommendType = getSelfType(recommendInfo.getRType());
                                            recommendAmount = "男:"+recommendInfo.getRecommendAmount()+"/ 女:"+recommendInfo.getRecommendAmountF()+"元";
                                        }else if (!DateUtil.judgeCurrTime(DateUtil.getStringToDate(startDate)) && DateUtil.judgeCurrTime(DateUtil.getStringToDate(endDate))) {
                                            times = DateUtil.dateDiff1(endDate);
                                            mView.setSelfTime(2, times);
                                            int bpos = startDate.indexOf(" ");
                                            startDate = startDate.substring(0, bpos);
                                            epos = endDate.indexOf(" ");
                                            endDate = endDate.substring(0, epos);
                                            selfCondiTion = "自"+startDate+"至"+endDate+"入职满"+recommendInfo.getNeedDay()+"天，即可领取";
                                            recommendType = getSelfType(recommendInfo.getRType());
                                            recommendAmount = "男:"+recommendInfo.getRecommendAmount()+"/ 女:"+recommendInfo.getRecommendAmountF()+"元";
                                        }else if (!DateUtil.judgeCurrTime(DateUtil.getStringToDate(endDate))) {
                                            // The ended case sets fixed texts and leaves the
                                            // amount empty.
                                            mView.setSelfStatue("暂无补贴活动");
                                            recommendType = "企业补贴";
                                            selfCondiTion = "该企业暂无补贴活动";
                                        }
                                        // These three setters run in every branch; any text a
                                        // branch did not set is passed as an empty string.
                                        mView.setSelfCondition(selfCondiTion);
                                        mView.setSelfRecommend(recommendType);
                                        mView.setSelfAmount(recommendAmount);
                                    }catch (ParseException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }else {
                                //企业没有补贴活动
                                mView.setSelfGone();
                            }
                        }
                    }
                });
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 报名企业
     * @param eid
     */
    @Override
    public void signEnterprise(String eid, final String enterpriseName) {
        // An empty eid only toasts; otherwise a loading dialog opens and the sign-up request is
        // sent.
        if (StringUtils.isEmpty(eid)) {
            mView.toast("企业不存在");
        }else {
            mView.showDialogLoading("正在报名企业...");
            try {
                userData.signup(eid, new RequestCallback<DataEntity>() {
                    @Override
                    public void requestError(String msg) {
                        mView.toast(msg);
                        mView.hideDialogLoading();
                    }

                    @Override
                    public void requestSuccess(DataEntity data) {
                        mView.hideDialogLoading();
                        // On success, the sign-up button is updated and the alert text depends on
                        // the current time. Within isCurr 00:01–09:30 it promises contact today at
                        // 09:30. Within 09:30–20:30 it promises contact within 20 minutes.
                        // Otherwise it names tomorrow's date from DateUtil with 9:30.
                        if (data.getIsError() == 0) {
                            //报名成功
                            mView.setSignBtn();

                            String alert;
                            if (DateUtil.isCurr("00:01","09:30")) {
                                alert = "恭喜成功报名"+enterpriseName+"，"+"你的专属经纪人将在今天"+"09：30"+"分钟后与你联系。";
                            }else if (DateUtil.isCurr("09:30","20:30")) {
                                alert = "恭喜成功报名"+enterpriseName+"，"+"你的专属经纪人将在"+"20"+"分钟"+"内与你联系。";
                            }else {
                                alert = "恭喜成功报名" + enterpriseName + "，" + "你的专属经纪人将在" + DateUtil.getTomorrowDate() + "9点30分后与你联系。";
                            }
                            mView.showSuccess(alert);
                        }else {
                            // A non-zero error flag only toasts the server's message, and the
                            // sign-up button stays unchanged.
                            mView.toast(data.getInfoMessage());
                        }
                    }
                });
            }catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }

    /**
     * 关注企业
     * @param eid
     */
    @Override
    public void positionAttention(String eid) {
        // An empty eid only toasts; otherwise a loading dialog opens and the follow request is
        // sent.
        if (StringUtils.isEmpty(eid)) {
            mView.toast("企业不存在");
        }else {
            mView.showDialogLoading("正在关注该企业...");
            try {
                userData.positionAttention(eid, new RequestCallback<DataEntity>() {
                    @Override
                    public void requestError(String msg) {
                        mView.toast(msg);
                        mView.hideDialogLoading();
                    }

                    @Override
                    public void requestSuccess(DataEntity data) {
                        // The server's message is toasted whatever the result; the followed state
                        // is set only when the error flag is 0.
                        mView.toast(data.getInfoMessage());
                        mView.hideDialogLoading();
                        if (data.getIsError() == 0) {
                            //关注企业成功
                            mView.setAtten();
                        }
                    }
                });
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void getApplyAndAttentionEnterprise() {
        // Both ids come from the local user cache, not from a server request.
        mView.setApplyEnterpriseId(userCache.getUserApplyEnterpriseId());
        mView.setAttentionEnterpriseId(userCache.getUserAttentionId());
    }

    /**
     * rType 0 and 1 both map to 生活费, and every other value maps to 体检费, so rType 2 gives 体检费.
     */
    private String getSelfType(int rtype) {
        String type = "";
        if (rtype == 0)
            type = "生活费";
        else if (rtype == 1)
            type = "生活费";
        else
            type = "体检费";
        return type;
    }
}

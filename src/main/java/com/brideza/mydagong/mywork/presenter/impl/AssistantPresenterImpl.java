/*
 * Presenter that asks the server about the user's recommendation rewards and turns each reply into
 * a status code and a text for an AssistantView, and uploads a badge photo. The constructor builds
 * the two data sources and the UserCache, then reports login state at once. getRecommendFee reads
 * the first friend the user recommended and, for status 11, hands off to getRecommendedInfo, which
 * writes to the same view fields. getSelfRecommend reads the user's own record. Both readers first
 * check the cached withdrawal profile and show -5 when it is incomplete. Other negative codes: -2
 * nothing recommended or no employer, -3 failed request, -4 error reply.
 */
package com.brideza.mydagong.mywork.presenter.impl;

import android.content.Context;

import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.data.RecommendData;
import com.brideza.mydagong.mywork.data.UserData;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.RecommendDataImpl;
import com.brideza.mydagong.mywork.data.impl.UserDataImpl;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.RecommendList;
import com.brideza.mydagong.mywork.entity.SelRecommendInfo;
import com.brideza.mydagong.mywork.entity.result.CommenResult;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.presenter.AssistantPresenter;
import com.brideza.mydagong.mywork.view.AssistantView;

import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.DateUtil;
import frame.havery.com.ui.utils.StringUtils;

import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class AssistantPresenterImpl extends BasePresenterImpl<AssistantView> implements AssistantPresenter {

    /**
     * Remote source for both recommendation queries, built once in the constructor from the same
     * Context.
     */
    private RecommendData recommendData;
    /**
     * Remote source used only for the badge photo upload.
     */
    private UserData mUserData;
    /**
     * Local store of the session key and the six withdrawal profile fields; read on every reply,
     * never written here.
     */
    private UserCache userCache;

    /**
     * The three collaborators must be assigned before getUserInfo runs, because getUserInfo reads
     * userCache; calling it before that assignment would throw a NullPointerException.
     */
    public AssistantPresenterImpl(AssistantView view, Context mContext) {
        super(view, mContext);
        recommendData = new RecommendDataImpl(mContext);
        mUserData = new UserDataImpl(mContext);
        userCache = new UserCache(mContext);
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        // After the base class's own getUserInfo, login is judged only by whether a session key is
        // cached.
        super.getUserInfo();
        // A non-empty session key counts as logged in; an empty or missing one calls
        // isLogin(false).
        if (!StringUtils.isEmpty(userCache.getSessionKey())) {
            mView.isLogin(true);
        } else {
            mView.isLogin(false);
        }
    }

    /**
     * Label table indexed by getRType(): 0 picks the first label, 1 the second, 2 the third. Only
     * those three values have a label.
     */
    private String[] RType = {"生活费", "交通费", "体检费"};

    /**
     * 获取老板会我推荐的好友列表
     */
    @Override
    public void getRecommendFee() {
        // Any exception thrown while issuing the request is caught and ignored, so the view keeps
        // whatever it showed before.
        try {
            recommendData.getRecommendedAllList(1, "", new RequestCallback<CommonJson4List<RecommendList>>() {
                @Override
                public void requestError(String msg) {
                    // A transport failure shows code -3 with a retry text, the same pair
                    // getSelfRecommend uses.
                    mView.setRecommendStatue(-3, "刷新");
                    mView.setRecommendDesc("数据读取异常，请刷新后重试");
                }

                @Override
                public void requestSuccess(CommonJson4List<RecommendList> data) {
                    // A null reply and a reply with a non-zero isError both map to -4; the text is
                    // the server's message, or null when there is no reply.
                    if (data == null || data.getIsError() != 0) {
                        mView.setRecommendStatue(-4, "未登录");
                        mView.setRecommendDesc(data == null ? null : data.getInfoMessage());
                    } else {
                        List<RecommendList> recommendListList = data.getReturnData();
                        if (recommendListList != null && recommendListList.size() > 0) {
                            // Only the first entry of the list drives the display; any later
                            // entries are ignored.
                            RecommendList recommendList = recommendListList.get(0);
                            if (recommendList != null) {
                                // The amount is set before the profile check, so it is shown even
                                // when the status becomes -5.
                                mView.setRecommendAmount("" + recommendList.getRAmount());
                                // If any one of the six cached withdrawal fields is empty, the
                                // friend's own status is never examined and -5 is shown instead.
                                if (StringUtils.isEmpty(userCache.getUserBankId())
                                        || StringUtils.isEmpty(userCache.getUserProvinceId())
                                        || StringUtils.isEmpty(userCache.getUserCityId())
                                        || StringUtils.isEmpty(userCache.getUserTrueName())
                                        || StringUtils.isEmpty(userCache.getUserCardNum())
                                        || StringUtils.isEmpty(userCache.getUserCardPhoto())) {
                                    mView.setRecommendStatue(-5, "完善提现资料");
                                    mView.setRecommendDesc("你有100元可领取，请完善资料,马上领取");
                                } else {
                                    // Statuses other than 10, 11 and 13 fall to the default branch
                                    // and leave the status and text unchanged.
                                    int statues = recommendList.getRStatus();
                                    switch (statues) {
                                        case 10:
                                            mView.setRecommendStatue(statues, "未注册");
                                            mView.setRecommendDesc("你推荐的好友" + recommendList.getTrueName() + "还没有注册");
                                            break;
                                        case 11:
                                            // Status 11 does not set the view here;
                                            // getRecommendedInfo fetches the friend's detailed
                                            // record by seeker ID and fills the same status and
                                            // text fields.
                                            getRecommendedInfo(recommendList.getSeekerID(), recommendList.getTrueName());
                                            break;
                                        case 13:
                                            mView.setRecommendStatue(statues, "推荐无效");
                                            mView.setRecommendDesc("你推荐的好友" + recommendList.getTrueName() + "已注册或者已被其他好友推荐");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            // An empty or null list inside a successful reply means no friend was
                            // recommended, shown as -2.
                            mView.setRecommendStatue(-2, "未推荐好友");
                            mView.setRecommendDesc("你还未推荐好友，马上推荐即可领取丰厚奖金");
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获取自己的 推荐到的 企业信息
     */
    @Override
    public void getSelfRecommend() {
        try {
            // The reply holds the user's own record; its status code, listed below, selects the
            // text.
            recommendData.getRecommendInfo(new RequestCallback<CommonJson4List<SelRecommendInfo>>() {
                @Override
                public void requestError(String msg) {
                    mView.setSelfRecomendStatue(-3, "刷新");
                    mView.setSelfRecommendDesc("数据读取异常，请刷新后重试");
                }

                @Override
                public void requestSuccess(CommonJson4List<SelRecommendInfo> data) {
                    // Besides -4 and the message, the money field is reset to "0" so no stale
                    // amount stays visible.
                    if (data == null || data.getIsError() != 0) {
                        mView.setSelfRecomendStatue(-4, "未登录");
                        mView.setSelfRecommendMoney("0");
                        mView.setSelfRecommendDesc(data == null ? null : data.getInfoMessage());
                    } else {
                        List<SelRecommendInfo> selRecommendInfoList = data.getReturnData();
                        if (selRecommendInfoList != null && selRecommendInfoList.size() > 0) {
                            SelRecommendInfo selRecommendInfo = selRecommendInfoList.get(0);
                            mView.setSelfRecommendMoney(String.valueOf(selRecommendInfo.getRecommendAmount()));
                            if (selRecommendInfo != null) {
                                // The benefit label is the RType entry for getRType() plus a fixed
                                // suffix.
                                mView.setSelfRecommendName(RType[selRecommendInfo.getRType()] + "补贴");
                                int statue = selRecommendInfo.getRStatus();  //-1：未上传工牌;0：未审核；1：审核通过；2：打款成功,请查收;98:审核失败；99：打款失败
                                // ID, enterprise name and badge photo path go to the view before
                                // the profile check, so they are set whether or not the status
                                // becomes -5.
                                mView.setSelfRecommendId(selRecommendInfo.getID());
                                mView.setSelfRecommendEnterpriseName(selRecommendInfo.getEnterpriseName());
                                mView.setSelfRecommendWorkNumberPath(selRecommendInfo.getCardPhoto());
                                // Same six-field withdrawal profile check as getRecommendFee; an
                                // incomplete profile hides the record's status behind -5.
                                if (StringUtils.isEmpty(userCache.getUserBankId())
                                        || StringUtils.isEmpty(userCache.getUserProvinceId())
                                        || StringUtils.isEmpty(userCache.getUserCityId())
                                        || StringUtils.isEmpty(userCache.getUserTrueName())
                                        || StringUtils.isEmpty(userCache.getUserCardNum())
                                        || StringUtils.isEmpty(userCache.getUserCardPhoto())) {
                                    //完善提现资料
                                    mView.setSelfRecomendStatue(-5, "完善提现资料");
                                    mView.setSelfRecommendDesc("你的提现资料不完整，请完善资料,马上领取");
                                } else {
                                    // Status codes not listed in the cases leave the status and
                                    // text unchanged.
                                    switch (statue) {
                                        case -1://未上传工牌;
                                            // With no badge photo yet the user is asked to upload
                                            // one. With a photo already stored, status -1 stays
                                            // but the text says entry is being confirmed.
                                            if (StringUtils.isEmpty(selRecommendInfo.getCardPhoto())) {
                                                mView.setSelfRecomendStatue(statue, "上传工牌");
                                                mView.setSelfRecommendDesc("你入职" + selRecommendInfo.getEnterpriseName()
                                                        + ",上传工牌可加速领取补贴");
                                            } else {
                                                mView.setSelfRecomendStatue(statue, "入职确认中");
                                                mView.setSelfRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                                        + selRecommendInfo.getEnterpriseName()
                                                        + RType[selRecommendInfo.getRType()] + "入职确认中");
                                            }

                                            break;
                                        case 0://审核中；

                                            // Date parsing can throw ParseException; this inner
                                            // try turns it into the -3 retry state instead of
                                            // ending the callback.
                                            try {
                                                // DateUtil receives dash-separated text, so slashes
                                                // in the expected date are first rewritten as
                                                // dashes.
                                                String expecteDays = selRecommendInfo.getExpectedDays().replace("/", "-");
                                                // The day count DateUtil.dateDiff gives for the
                                                // expected date and today's date is compared with
                                                // the days the record needs.
                                                int day1 = DateUtil.dateDiff(DateUtil.getStringToStringYear(expecteDays), DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));
                                                // Example: with a need of 30 days, a count of 30 or
                                                // more shows "pending review" under status 0, while
                                                // 29 falls to the else branch.
                                                if (day1 >= selRecommendInfo.getNeedDay()) {
                                                    mView.setSelfRecomendStatue(statue, "待审核");
                                                    mView.setSelfRecommendDesc("你申请的" + selRecommendInfo.getRecommendAmount() + "元"
                                                            + selRecommendInfo.getEnterpriseName()
                                                            + RType[selRecommendInfo.getRType()] + "入职信息审核中");
                                                } else {
                                                    // Before enough days pass, a missing badge photo
                                                    // switches the shown status to -1, the same prompt
                                                    // as case -1.
                                                    if (StringUtils.isEmpty(selRecommendInfo.getCardPhoto())) {
                                                        mView.setSelfRecomendStatue(-1, "上传工牌");
                                                        mView.setSelfRecommendDesc("你入职" + selRecommendInfo.getEnterpriseName()
                                                                + ",上传工牌可加速领取补贴");
                                                    } else {
                                                        // The target date is the expected date plus
                                                        // getNeedDay() days. The array dateDiff1 derives
                                                        // from it goes to setSelfRecommendTime. No status is
                                                        // set in this branch, so the previous status stays.
                                                        Date date = DateUtil.addDay(DateUtil.str2Date(expecteDays), selRecommendInfo.getNeedDay());
                                                        String time = DateUtil.date2Str(date);
                                                        long[] times = DateUtil.dateDiff1(time);
                                                        mView.setSelfRecommendTime(times);
                                                        mView.setSelfRecommendDesc("你成功入职" + selRecommendInfo.getEnterpriseName()
                                                                + "满" + selRecommendInfo.getNeedDay()
                                                                + "天可领取" + selRecommendInfo.getRAmount()
                                                                + "元" + RType[selRecommendInfo.getRType()]);
                                                    }
                                                }
                                            } catch (ParseException e) {
                                                // A parse failure is shown exactly like a failed
                                                // request.
                                                mView.setSelfRecomendStatue(-3, "刷新");
                                                mView.setSelfRecommendDesc("数据读取异常，请刷新后重试");
                                            }
                                            break;
                                        case 1://审核通过
                                            // Statuses 1 and 2 differ only in their button text
                                            // and the sentence ending; both use getRAmount and the
                                            // RType label.
                                            mView.setSelfRecomendStatue(statue, "等待付款");
                                            mView.setSelfRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                                    + selRecommendInfo.getEnterpriseName()
                                                    + RType[selRecommendInfo.getRType()] + "审核通过,7个工作日之内打款");
                                            break;
                                        case 2://打款成功，请查收；
                                            mView.setSelfRecomendStatue(statue, "已打款");
                                            mView.setSelfRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                                    + selRecommendInfo.getEnterpriseName()
                                                    + RType[selRecommendInfo.getRType()] + "打款成功,请查收");
                                            break;

                                        case 98://审核失败
                                            // Failure statuses 98 and 99 append the server's
                                            // reason after the amount, enterprise and label.
                                            mView.setSelfRecomendStatue(statue, "领取失败");
                                            mView.setSelfRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                                    + selRecommendInfo.getEnterpriseName()
                                                    + RType[selRecommendInfo.getRType()] + "审核失败:"
                                                    + selRecommendInfo.getReason());
                                            break;
                                        case 99://打款失败
                                            mView.setSelfRecomendStatue(statue, "打款失败");
                                            mView.setSelfRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                                    + selRecommendInfo.getEnterpriseName()
                                                    + RType[selRecommendInfo.getRType()] + "打款失败:"
                                                    + selRecommendInfo.getReason());
                                            break;
                                    }
                                }
                            }
                        } else {
                            // A successful reply with no record means the user has no employer
                            // entry yet, shown as -2.
                            mView.setSelfRecomendStatue(-2, "未入职企业");
                            mView.setSelfRecommendDesc("你还未成功入职企业，去找工作吧");
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * 上传工牌
     *
     * @param id
     * @param file
     */
    @Override
    public void upLoadWorkNumber(String id, File file) {
        // On an exception while starting the upload the dialog is hidden and a failure toast is
        // shown, so the dialog does not stay open.
        try {
            // The loading dialog opens before the request. Every path (error callback, success
            // callback and the catch) hides it again.
            mView.showDialogLoading("上传工牌中...");
            mUserData.uploadWorkNum(id, file, new RequestCallback<CommenResult<DataEntity>>() {
                @Override
                public void requestError(String msg) {
                    // A transport error only closes the dialog and shows no message.
                    mView.hideDialogLoading();
                }

                @Override
                public void requestSuccess(CommenResult<DataEntity> data) {
                    mView.hideDialogLoading();
                    // A null reply closes the dialog but shows no toast and changes nothing else.
                    if (data == null) {
                        return;
                    }
                    // The server message is toasted whether or not the upload succeeded.
                    mView.toast(data.getInfoMessage());
                    // Only isError == 0 updates the view's photo path and posts an
                    // "event_upload_word" event with the image URL through RxBus. Subscribers
                    // elsewhere can then refresh without querying again.
                    if (data.getIsError() == 0) {
                        MessageEventEntity messageEventEntity = new MessageEventEntity();
                        messageEventEntity.setEventName("event_upload_word");
                        messageEventEntity.setExtra(data.getImgURL());
                        mView.setSelfRecommendWorkNumberPath(data.getImgURL());
                        RxBus.getDefault().post(messageEventEntity);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mView.hideDialogLoading();
            mView.toast("上传失败");
        }
    }


    /**
     * 请求老板会 我推荐的 好友状态
     *
     * @param seekerid
     * @param trueName
     */
    @Override
    public void getRecommendedInfo(String seekerid, final String trueName) {
        // Exceptions raised while issuing the request are printed; the progress view shown just
        // before may then stay visible.
        try {
            // The progress view opens before the request. Both callbacks close it first, before
            // anything else.
            mView.showRecommendProgreeView();
            recommendData.getRecommendedInfo(seekerid, new RequestCallback<CommonJson4List<SelRecommendInfo>>() {
                @Override
                public void requestError(String msg) {
                    mView.hideRecommendProgreeView();
                }

                @Override
                public void requestSuccess(CommonJson4List<SelRecommendInfo> data) {
                    mView.hideRecommendProgreeView();
                    // A null response and a non-zero isError both show -4, as in the other
                    // callbacks.
                    if (data == null || data.getIsError() != 0) {
                        mView.setRecommendStatue(-4, "未登录");
                        mView.setRecommendDesc(data == null ? null : data.getInfoMessage());
                        return;
                    }
                    // As in the other readers, only the first record of the list is used.
                    List<SelRecommendInfo> selRecommendInfos = data.getReturnData();
                    //-1：未上传工牌;0：未审核；1：审核通过；2：打款成功,请查收;98:审核失败；99：打款失败
                    if (selRecommendInfos != null && selRecommendInfos.size() > 0) {
                        SelRecommendInfo selRecommendInfo = selRecommendInfos.get(0);
                        if (selRecommendInfo != null) {
                            int statues = selRecommendInfo.getRStatus();
                            // The friend's status -1 and any code outside the five listed cases
                            // leave the status and text as they were.
                            switch (statues) {
                                case 0://待审核
                                    // The friend's name passed in by getRecommendFee fills the
                                    // text, because this record is read by seeker ID.
                                    mView.setRecommendStatue(statues, "待审核");
                                    mView.setRecommendDesc("你推荐的" + trueName + "的信息正在审核中");
                                    break;
                                case 1: //审核通过;
                                    mView.setRecommendStatue(statues, "等待付款");
                                    // Unlike the matching case in getSelfRecommend, this text
                                    // names neither amount nor enterprise.
                                    mView.setRecommendDesc("你的资料审核通过啦，将在7个工作日之内为您打款");
                                    break;
                                case 2: //打款成功
                                    mView.setRecommendStatue(statues, "已打款");
                                    // The amount comes from getRAmount of the friend's record.
                                    mView.setRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元推荐费，已成功打款到你的账户，请查收");
                                    break;
                                case 98://审核失败
                                    // Cases 98 and 99, like cases 0, 1 and 2, write to the
                                    // recommendation status and text.
                                    mView.setRecommendStatue(statues, "领取失败");
                                    mView.setRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                            + selRecommendInfo.getEnterpriseName()
                                            + "审核失败:" + selRecommendInfo.getReason());
                                    break;
                                case 99://打款失败
                                    mView.setRecommendStatue(statues, "打款失败");
                                    // The reason text from the server is appended after the amount
                                    // and enterprise name.
                                    mView.setRecommendDesc("你申请的" + selRecommendInfo.getRAmount() + "元"
                                            + selRecommendInfo.getEnterpriseName()
                                            + "打款失败:" + selRecommendInfo.getReason());
                                    break;
                            }
                        }
                    } else {
                        // No record for the seeker is shown as -1 with the friend's name. The
                        // setter is the recommendation one, not the self-record setter that also
                        // uses -1.
                        mView.setRecommendStatue(-1, "未入职");
                        mView.setRecommendDesc("你推荐的好友" + trueName + "还没有在企业入职");
                    }

                }
            });
        } catch (Exception e) {
            // Only the stack trace is printed; the view gets no error status from this path.
            e.printStackTrace();
        }
    }
}

/*
 * Drives the work-assistant tab through TabDataImpl posts and maps each JSON reply field by field
 * onto PossessionView. loadPossession fetches one subsidy and remembers its Rid and EnterpriseID.
 * shareSuccess and uploadPhoto send those remembered ids, so they depend on a loadPossession that
 * found a subsidy having run first. loadPossessionState fills the recommend-a-friend card on its
 * own, and every request error is shown as a toast.
 */
package com.brideza.mydagong.mywork.presenter;

import android.content.Context;

import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.data.impl.TabDataImpl;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.view.PossessionView;
import com.kymjs.rxvolley.rx.RxBus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

import frame.havery.com.ui.other.BasePresenter;
import frame.havery.com.ui.other.BasePresenterImpl;
import frame.havery.com.ui.other.RequestCallback;
import frame.havery.com.ui.utils.StringUtils;

/**
 * The work assistant tab: the user's latest subsidy (GetSelfRecommendList), the rewards for
 * recommended friends (GetRecommendInfo), claiming the subsidy after sharing it
 * (SelfRecommendApply) and the work badge upload (UploadPhoto).
 */
public class PossessionPresenter extends BasePresenterImpl<PossessionView> implements BasePresenter {
    private final TabDataImpl data;
    /**
     * Reward id of the last subsidy shown. It is null until loadPossession finds one, and left
     * unchanged when a page has none.
     */
    private String rid;
    /**
     * Enterprise id of that same subsidy, sent as BID when the subsidy is claimed.
     */
    private String eid;

    public PossessionPresenter(PossessionView view, Context context) {
        super(view, context);
        data = new TabDataImpl(context);
    }

    /** A signed-in user may open the lists behind the cards. */
    public void loadInfo() {
        // Only checks that a session key is present, not that it still works.
        mView.setVerified(!StringUtils.isEmpty(new UserCache(mContext).getSessionKey()));
    }

    /** refresh is 1 on a reload; the latest subsidy is the first of page. */
    public void loadPossession(int refresh, int page) {
        // With PageSize 1, each call returns at most one subsidy: the one on the given page.
        data.post(Configuration.SELFRECOMMEND_LIST, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                JSONArray list = result.optJSONArray("SelfRecommendList");
                // A missing array and an empty one both give a null item, which leads to the
                // placeholder card.
                JSONObject item = list == null ? null : list.optJSONObject(0);
                if (item == null) {
                    // Placeholder card with status -9 and a zero amount. rid and eid are not
                    // touched, so they keep any earlier values.
                    mView.showTypeName("入职补贴");
                    mView.setStatusCode(-9);
                    mView.showStatusText("暂无补贴");
                    mView.showAmount("0");
                    mView.showDescription("入职推荐企业即可领取补贴");
                    return;
                }
                rid = item.optString("Rid");
                eid = item.optString("EnterpriseID");
                mView.setEnterprise(item.optString("EnterpriseName"), eid);
                mView.showTypeName(item.optString("TypeName"));
                // the description first: setStatusCode puts the badge prompts (-2, -3) in its place
                mView.showDescription(item.optString("Desc"));
                mView.setStatusCode(item.optInt("Status"));
                mView.showAmount(item.optString("Amount"));
                mView.showCreateTime(item.optString("CreateTime"));
                mView.setQrCodeUrl(item.optString("PhotoUrl"));
                // optLong gives 0 when TimeLeft is absent. A positive value shows a countdown in
                // place of the status text, while zero or less shows StatusText.
                long left = item.optLong("TimeLeft");
                if (left > 0) {
                    mView.showCountdown(left);
                } else {
                    mView.showStatusText(item.optString("StatusText"));
                }
            }

            @Override
            public void requestError(String msg) {
                mView.toast(msg);
            }
        }, "PageIndex", page, "PageSize", 1);
    }

    public void loadPossessionState(int refresh) {
        data.post(Configuration.GETRECOMMENDINFO, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                int count = result.optInt("RecommendCount");
                // A count of 3 maps to code 1, the second label and a description with the 3 in
                // it. A count of 0 maps to code 0, the first label and the extra money hint.
                int code = count == 0 ? 0 : 1;
                mView.setRecommendStatusCode(code);
                // The "0" fallback applies only when RecommendAmount is absent.
                mView.showRecommendMoney(result.optString("RecommendAmount", "0"));
                mView.showRecommendDesc("已推荐" + count + "位好友");
                mView.showRecommendStatus(code == 0 ? "去推荐" : "查看");
                if (code == 0) {
                    mView.showRecommendMoneyDesc();
                }
            }

            @Override
            public void requestError(String msg) {
                // The action label is cleared before the toast, so a failed load shows no action
                // on the card.
                mView.showRecommendStatus("");
                mView.toast(msg);
            }
        });
    }

    /** The subsidy was shared: claim it. */
    public void shareSuccess() {
        data.post(Configuration.SELF_RECOMMEND_APPLY, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                // Status 0 and withdrawable are set locally on success; the reply body is not
                // read.
                mView.setStatusCode(0);
                mView.setWithdrawable(true);
            }

            @Override
            public void requestError(String msg) {
                mView.toast(msg);
            }
        }, "BID", eid, "RID", rid);
    }

    public void uploadPhoto(File file) {
        // The loading dialog opened here is closed in both callbacks.
        mView.showDialogLoading("正在上传");
        data.post(Configuration.UPLOAD_PHOTO, new RequestCallback<JSONObject>() {
            @Override
            public void requestSuccess(JSONObject result) {
                mView.hideDialogLoading();
                mView.toast(result.optString("InfoMessage"));
                // Posts the named upload event on the default RxBus for any subscriber.
                RxBus.getDefault().post(new MessageEventEntity("event_upload_word"));
            }

            @Override
            public void requestError(String msg) {
                mView.hideDialogLoading();
                mView.toast(msg);
            }
        }, "photo", file, "RID", rid);
    }
}

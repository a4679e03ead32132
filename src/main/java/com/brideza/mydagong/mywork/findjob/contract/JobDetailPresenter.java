/*
 * Sends the job detail screen's requests through RxPresenter.call and routes each answer to a
 * JobDetailView callback. All failures go through fail, which separates negative codes, shown as a
 * network error, from server refusals, shown with the server's code and message.
 */
package com.brideza.mydagong.mywork.findjob.contract;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.FollowRecruitReqBean;
import com.brideza.mydagong.mywork.bean.FreeReqEnrollBean;
import com.brideza.mydagong.mywork.bean.GetRecruitDetailBean;
import com.brideza.mydagong.mywork.bean.LongLat;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.UnFollowRecruitReqBean;

/**
 * Loads one recruit and follows, unfollows or signs up for it; a failed connection shows the
 * network error, a refusal the server's message.
 */
public class JobDetailPresenter extends RxPresenter<JobDetailView> {

    public JobDetailPresenter(JobDetailView view, ApiService api) {
        super(view, api);
    }

    private void fail(int code, String message) {
        // Negative codes go to onNetworkError, so -1 shows the network error, while 0 or 500 show
        // the server's message through showError.
        if (code < 0) {
            view.onNetworkError();
        } else {
            view.showError(code, message);
        }
    }

    public void loadDetail(int recruitId) {
        GetRecruitDetailBean req = new GetRecruitDetailBean();
        req.setRecruitId(recruitId);
        call(api.getRecruitDetail(new ApiRequest<>(req)), view::onRecruitLoaded, (code, message) -> {
            // The screen gets a null recruit before the error is reported, so a failed load still
            // reaches onRecruitLoaded.
            view.onRecruitLoaded(null);
            fail(code, message);
        });
    }

    public void requestBrokerPhone() {
        // The broker's phone arrives as a string and is handed to showMessage.
        call(api.getBrokerPhone(new ApiRequest<>(new ReqBean())), view::showMessage, this::fail);
    }

    public void apply(int recruitId, LongLat location) {
        FreeReqEnrollBean req = new FreeReqEnrollBean();
        req.setRecruitId(recruitId);
        req.setLongLat(location);
        // Only success is reported, as onAlreadyApplied; the answer body is not read.
        call(api.applyEnroll(new ApiRequest<>(req)), ok -> view.onAlreadyApplied(), this::fail);
    }

    public void follow(int recruitId, LongLat location) {
        FollowRecruitReqBean req = new FollowRecruitReqBean();
        req.setRecruitId(recruitId);
        req.setLongLat(location);
        // As with apply, the follow request carries the location along with the recruit id.
        call(api.followRecruit(new ApiRequest<>(req)), ok -> view.onFollowSuccess(), this::fail);
    }

    public void unfollow(int recruitId) {
        UnFollowRecruitReqBean req = new UnFollowRecruitReqBean();
        req.setRecruitId(recruitId);
        call(api.unfollowRecruit(new ApiRequest<>(req)), ok -> view.onUnfollowSuccess(), this::fail);
    }
}

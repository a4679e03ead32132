/*
 * Each method builds a request, runs it through the inherited call helper, and routes success to a
 * view callback and failure to fail. The time-sync path first stores the gap between server and
 * local clocks, then issues the same list request.
 */
package com.brideza.mydagong.mywork.findjob;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.RecruitListReqBean;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;

/**
 * Loads recruits for the find-job tab and the sifted list; a failed connection shows the network
 * error, a refusal the server's message.
 */
public class FindJobPresenter extends RxPresenter<FindJobContract.FindJobView> implements FindJobContract.Presenter {

    public FindJobPresenter(FindJobContract.FindJobView view, ApiService api) {
        super(view, api);
    }

    private void fail(int code, String message) {
        // Codes below zero are treated as connection failures; zero and above go to showError with
        // the code.
        if (code < 0) {
            view.onNetworkError();
        } else {
            view.showError(code, message);
        }
    }

    static RecruitListReqBean request(String location, int jobType) {
        RecruitListReqBean req = new RecruitListReqBean();
        // A null location is sent as an empty string, so the request never carries null.
        req.setLonglat(location == null ? "" : location);
        req.setJobType(jobType);
        return req;
    }

    @Override
    public void loadRecruitList(String location, int jobType) {
        call(api.getRecruitList(new ApiRequest<>(request(location, jobType))), view::onRecruitListLoaded, this::fail);
    }

    @Override
    public void loadRecruitListAfterTimeSync(String location, int jobType) {
        call(api.getServerTime(new ApiRequest<>(new ReqBean())), time -> {
            // Saves server time minus local time under TimeStampDelta before the list request
            // starts; for example, server 1000 and local 990 store 10.
            SpUtils.put("TimeStampDelta", time.getnServTimeStamp() - TimeUtils.now());
            loadRecruitList(location, jobType);
        }, this::fail);
    }

    @Override
    public void loadSiftRecruits(String location, int siftType) {
        // Reuses the recruit-list request with the sift type in the job type slot; only the view
        // callback differs.
        call(api.getRecruitList(new ApiRequest<>(request(location, siftType))), view::onJobsLoaded, this::fail);
    }

    @Override
    public void contactBusiness() {
        call(api.getBrokerPhone(new ApiRequest<>(new ReqBean())), view::showMessage, this::fail);
    }
}

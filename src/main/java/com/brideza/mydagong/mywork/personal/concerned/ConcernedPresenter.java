/*
 * Requests the followed jobs and the unfollow action through the inherited call helper, sending
 * each outcome to the concerned view.
 */
package com.brideza.mydagong.mywork.personal.concerned;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.UnFollowRecruitReqBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;

/**
 * The followed jobs: the list (none shows the empty view) and unfollowing one.
 */
public class ConcernedPresenter extends RxPresenter<PersonalContract.ConcernedView> implements PersonalContract.ConcernedPresenter {

    public ConcernedPresenter(PersonalContract.ConcernedView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadFollowedRecruits() {
        call(api.getFollowedRecruits(new ApiRequest<>(new ReqBean())), list -> {
            // A null response, a null list and an empty list all count as none, so showRecruits
            // only receives a non-empty list.
            if (list == null || list.getRecruitInfos() == null || list.getRecruitInfos().isEmpty()) {
                view.showEmpty();
            } else {
                view.showRecruits(list);
            }
        }, view::showError);
    }

    @Override
    public void unfollowRecruit(int position, int recruitId) {
        UnFollowRecruitReqBean req = new UnFollowRecruitReqBean();
        req.setRecruitId(recruitId);
        // The position is not sent to the server. It is only echoed back to the view on success,
        // paired with the recruit id that was sent.
        call(api.unfollowRecruit(new ApiRequest<>(req)), ok -> view.onUnfollowed(position), view::showError);
    }
}

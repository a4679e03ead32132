/*
 * Turns the recommendation screen's actions into ApiService requests and passes each answer to the
 * matching RecommendView method, and any failure to showError. The list request is the only one
 * built from arguments: the keyword, the paging values and the status filter are packed into a
 * SearchRecomBean plus a comma-joined status string. The methods share no state apart from the
 * view and api held by RxPresenter.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.list;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ListPageInfo;
import com.brideza.mydagong.mywork.bean.RecommendedRankingReqBean;
import com.brideza.mydagong.mywork.bean.SearchRecomBean;
import com.brideza.mydagong.mywork.bean.UserOrderIDReqBean;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import java.util.List;

/**
 * The user's recommendations: last month's ranking, the list by name or phone and by status, and
 * the claim of a recommendation's reward (named by its recommend id).
 */
public class RecommendPresenter extends RxPresenter<MoneyHelpContract.RecommendView> implements MoneyHelpContract.RecommendPresenter {
    /** The ranks the ranking shows. */
    static final int RANKS = 10;

    public RecommendPresenter(MoneyHelpContract.RecommendView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadRankingList() {
        // The ranking request carries a fixed 1 together with RANKS, which is ten.
        call(api.getRecommendRanking(new ApiRequest<>(new RecommendedRankingReqBean(1, RANKS))), view::showRankingList,
                view::showError);
    }

    @Override
    public void loadRecommendList(int searchType, String keyword, List<Integer> statusFilter, int pageSize, int pageOffset) {
        SearchRecomBean req = new SearchRecomBean();
        req.setCondition(keyword);
        ListPageInfo page = new ListPageInfo();
        // An offset of zero marks the request as a fresh list. Any other offset continues from
        // there, because the same number is also sent as sinceId.
        page.setNew(pageOffset == 0);
        page.setSinceId(pageOffset);
        page.setPageSize(pageSize);
        req.setRecoPageInfo(page);
        // Joins the filter with commas and no leading separator, so [1, 3] becomes "1,3" and an
        // empty filter sends "". statusFilter must not be null, because the loop iterates it
        // directly.
        StringBuilder status = new StringBuilder();
        for (Integer s : statusFilter) {
            status.append(status.length() == 0 ? "" : ",").append(s);
        }
        // searchType and the status string go as separate arguments, and the keyword and paging go
        // inside the request body.
        call(api.getRecommendList(searchType, status.toString(), new ApiRequest<>(req)), view::showRecommendList,
                view::showError);
    }

    @Override
    public void applySubsidy(int recommendId) {
        // recommendId is wrapped in a UserOrderIDReqBean. The answer body is dropped, and success
        // only shows the confirmation.
        call(api.applyRecommendSubsidy(new ApiRequest<>(new UserOrderIDReqBean(recommendId))), ok -> view.showApplySuccess(),
                view::showError);
    }
}

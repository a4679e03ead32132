/*
 * Sends a list of recommended users to the server in one request and passes the answer to the
 * view's showImportResult, or any failure to showError.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.single;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.AddRecommendBean;
import com.brideza.mydagong.mywork.bean.RecommendUser;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

import java.util.List;

/** Recommends friends (name and phone), one typed in or several picked from the contacts. */
public class RecommendFriendPresenter extends RxPresenter<MoneyHelpContract.RecommendFriendView>
        implements MoneyHelpContract.RecommendFriendPresenter {

    public RecommendFriendPresenter(MoneyHelpContract.RecommendFriendView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void importRecommendUsers(List<RecommendUser> users) {
        AddRecommendBean req = new AddRecommendBean();
        // The list goes in as given, so one typed-in friend and many picked contacts take the same
        // path.
        req.setRecommendList(users);
        call(api.addRecommend(new ApiRequest<>(req)), view::showImportResult, view::showError);
    }
}

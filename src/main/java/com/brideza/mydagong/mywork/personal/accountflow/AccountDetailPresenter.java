/*
 * Loads the account flow lines once and sends them to the view. A null answer, a missing list or
 * an empty list all lead to showEmpty; otherwise the view gets the list as it came.
 */
package com.brideza.mydagong.mywork.personal.accountflow;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;

/**
 * The account flow: an empty answer shows the empty view.
 */
public class AccountDetailPresenter extends RxPresenter<PersonalContract.AccountDetailView> implements PersonalContract.AccountDetailPresenter {

    public AccountDetailPresenter(PersonalContract.AccountDetailView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadAccountDetails() {
        call(api.getAccountDetails(new ApiRequest<>(new ReqBean())), list -> {
            if (list == null || list.getDetails() == null || list.getDetails().isEmpty()) {
                view.showEmpty();
            } else {
                view.showAccountDetails(list.getDetails());
            }
        }, view::showError);
    }
}

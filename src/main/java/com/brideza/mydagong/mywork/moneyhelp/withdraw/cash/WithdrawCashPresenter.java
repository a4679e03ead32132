/*
 * Sends the withdraw page's three requests, for the balance, the bound cards and the withdrawal,
 * through the ApiService. Each answer goes to its WithdrawView callback, and any failure goes to
 * showError.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw.cash;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

/**
 * The withdraw page: the balance, the bound cards and the withdrawal itself (in cents, to one
 * card).
 */
public class WithdrawCashPresenter extends RxPresenter<MoneyHelpContract.WithdrawView> implements MoneyHelpContract.WithdrawPresenter {

    public WithdrawCashPresenter(MoneyHelpContract.WithdrawView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void getBalance() {
        // Balance and cards are independent requests, so their answers may arrive in either order.
        call(api.getMoney(new ApiRequest<>(new ReqBean())), view::showBalance, view::showError);
    }

    @Override
    public void getBankCards() {
        call(api.getBankCards(new ApiRequest<>(new ReqBean())), view::onBankCardsLoaded, view::showError);
    }

    @Override
    public void withdraw(int cents, int bankAccountId) {
        // The amount in cents and the card id are sent as arguments beside an empty ReqBean.
        // Success only opens the notice dialog and drops the answer.
        call(api.withdraw(cents, bankAccountId, new ApiRequest<>(new ReqBean())), ok -> view.showNoticeDialog(),
                view::showError);
    }
}

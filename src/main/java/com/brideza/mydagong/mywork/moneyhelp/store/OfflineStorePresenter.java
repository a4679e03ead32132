/*
 * Loads the offline store list with a single request and hands the result to showStores, or any
 * error to showError.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;

/** The offline stores (hubs) by area. */
public class OfflineStorePresenter extends RxPresenter<MoneyHelpContract.OfflineStoreView> implements MoneyHelpContract.OfflineStorePresenter {

    public OfflineStorePresenter(MoneyHelpContract.OfflineStoreView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadOfflineStores() {
        // The request body is an empty ReqBean, and any grouping by area is left to the answer and
        // the view.
        call(api.getOfflineStores(new ApiRequest<>(new ReqBean())), view::showStores, view::showError);
    }
}

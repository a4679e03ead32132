package com.brideza.mydagong.mywork.personal;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.BindingBankCardsList;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.route.RouteTargets;

/**
 * The personal tab (View) and the personal info page (View2): the profile, its changes, and where
 * the bank card entry leads.
 */
public class PersonalPresenter extends RxPresenter<PersonalContract.View> implements PersonalContract.Presenter {
    /** The card list page, opened when the user has cards. */
    static final String BANK_CARD_LIST = "com.brideza.mydagong.mywork.personal.bank.list.BankCardListFragment";
    private final PersonalContract.View2 infoView;

    public PersonalPresenter(PersonalContract.View view, PersonalContract.View2 infoView, ApiService api) {
        super(view, api);
        this.infoView = infoView;
    }

    private void fail(int code, String message) {
        if (view != null) {
            view.showError(code, message);
        } else {
            infoView.showError(code, message);
        }
    }

    @Override
    public void requestUserInfo() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), info -> view.onUserInfoLoaded(info), this::fail);
    }

    /**
     * Without a passed identity check the tip is empty (the tab asks for the ID card first); else
     * the bank card lists are stored and the tip names the page to open: the list when there are
     * cards, the add page when there are none.
     */
    @Override
    public void requestBankCardStatus() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), info -> {
            if (info == null || info.getAuthenInfo() == null || info.getAuthenInfo().getAuditStatus() != 3) {
                view.showBankCardTip("");
                return;
            }
            call(api.getBankCards(new ApiRequest<>(new ReqBean())), cards -> {
                UserSession.getInstance().setBindingBankCards(cards);
                UserSession.getInstance().setBankList(cards.getBankCards());
                UserSession.getInstance().setCheckingBankList(cards.getBankCardsChecking());
                view.showBankCardTip(hasCards(cards) ? BANK_CARD_LIST : RouteTargets.AppRouteTarget.BANK_CARD_UNBOUND);
            }, this::fail);
        }, this::fail);
    }

    static boolean hasCards(BindingBankCardsList cards) {
        return cards != null && ((cards.getBankCards() != null && !cards.getBankCards().isEmpty())
                || (cards.getBankCardsChecking() != null && !cards.getBankCardsChecking().isEmpty()));
    }

    @Override
    public void loadUserInfo() {
        call(api.getUserInfo(new ApiRequest<>(new ReqBean())), info -> infoView.showUserInfo(info), this::fail);
    }

    @Override
    public void updateName(String name) {
        UserInfoResBean change = new UserInfoResBean();
        change.setName(name);
        call(api.updateUserInfo(new ApiRequest<>(change)), ok -> infoView.onNameUpdated(name), this::fail);
    }

    @Override
    public void updateGender(int gender) {
        UserInfoResBean change = new UserInfoResBean();
        change.setGender(gender);
        call(api.updateUserInfo(new ApiRequest<>(change)), ok -> infoView.onGenderUpdated(gender), this::fail);
    }

    @Override
    public void uploadImage(String path) {
        upload(path, remote -> infoView.onAvatarPathReady(remote), (code, message) -> infoView.onUploadFailed());
    }

    @Override
    public void updateAvatar(String path) {
        UserInfoResBean change = new UserInfoResBean();
        change.setAvataPath(path);
        call(api.updateUserInfo(new ApiRequest<>(change)), ok -> infoView.onAvatarUploaded(), this::fail);
    }
}

/*
 * Sends a rename to the user-info endpoint and reports the outcome to the change-name view.
 */
package com.brideza.mydagong.mywork.personal.changename;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;

public class ChangeNamePresenter extends RxPresenter<PersonalContract.ChangeNameView> implements PersonalContract.ChangeNamePresenter {

    public ChangeNamePresenter(PersonalContract.ChangeNameView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void updateName(String name) {
        // Only the name is set on an otherwise fresh user-info bean. On success the view gets the
        // submitted name, not one read from the response.
        UserInfoResBean change = new UserInfoResBean();
        change.setName(name);
        call(api.updateUserInfo(new ApiRequest<>(change)), ok -> view.onNameSaved(name), view::showError);
    }
}

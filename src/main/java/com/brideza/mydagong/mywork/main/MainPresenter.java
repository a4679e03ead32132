/*
 * Saves the real name chosen in the name prompt, then reloads the profile. Detaching ends the
 * presenter through its base class's onDestroy.
 */
package com.brideza.mydagong.mywork.main;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;

public class MainPresenter extends RxPresenter<OnRecruitClickListener.View> implements OnRecruitClickListener.Presenter {

    public MainPresenter(OnRecruitClickListener.View view, ApiService api) {
        super(view, api);
    }

    @Override
    public void onIdCardSelected(String realName) {
        UserInfoResBean change = new UserInfoResBean();
        change.setName(realName);
        // The profile is read only after the update succeeds, so it shows the new name; a failed
        // update leaves the prompt open and goes to showError.
        call(api.updateUserInfo(new ApiRequest<>(change)), ok -> {
            view.dismissReceiveDialog();
            call(api.getUserInfo(new ApiRequest<>(new ReqBean())), view::showUserInfo, view::showError);
        }, view::showError);
    }

    @Override
    public void detachView() {
        onDestroy();
    }
}

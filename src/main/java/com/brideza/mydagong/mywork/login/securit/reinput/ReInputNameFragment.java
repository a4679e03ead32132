/*
 * Re-verifies the user with a phone number and SMS code, on one page of the security verification
 * pager. When the page is visible, initData takes the phone from UserSession's temp info and
 * requests a code. showCertCode fills the code field and starts a 60-second countdown on the
 * resend button, and a 302 error can set a different countdown. The login button calls
 * presenter.login with the stored phone and the code; onUserLogin then saves the session and
 * submits the typed phone through submitReInput, and onLoginSuccess routes onward. The destroyed
 * flag, set in onDestroyView and cleared in initView, ends any running countdown.
 */
package com.brideza.mydagong.mywork.login.securit.reinput;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseWithPagerFragment;
import com.brideza.mydagong.mywork.bean.UserLogin;
import com.brideza.mydagong.mywork.bean.UserTempInfo;
import com.brideza.mydagong.mywork.domain.event.LoginEvent;
import com.brideza.mydagong.mywork.login.ErrorCorrModule;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.login.securit.SecurityVerificationActivity;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.moneyhelp.broker.BrokerManagerActivity;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.CountDownUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.route.RouteTargets;

import java.util.Objects;

import rx.Subscriber;

public class ReInputNameFragment extends BaseWithPagerFragment<ErrorCorrModule.ReInputPresenter> implements ErrorCorrModule.ReInputView {

    private EditText phoneInput;
    private RelativeLayout clearPhoneButton;
    private EditText certCodeInput;
    private TextView getCodeButton;
    private Button loginButton;
    /**
     * Phone from the session temp info. Both the code request and the login request use this value
     * rather than the text in phoneInput, and the login click strips its spaces first.
     */
    private String phone;
    /**
     * Typed phone with spaces removed, saved on the login click for submitReInput.
     */
    private String cleanPhone;
    private String fromKey;
    /**
     * Set when the view is destroyed so that startCountdown stops, and reset in initView for a new
     * view.
     */
    private boolean destroyed;
    private UserLogin userLogin;

    @Override
    protected void initData() {
        // Only the visible page posts 2 on topic 1993 and 1 on topic 1994, and only then asks for
        // a code. With no temp info or an empty phone, no code is requested.
        if (getUserVisibleHint()) {
            RxBus2.getInstance().post(1993, 2);
            RxBus2.getInstance().post(1994, 1);
            UserTempInfo tempInfo = UserSession.getInstance().getTempInfo();
            if (tempInfo != null) {
                phone = tempInfo.getPhone();
            }
            if (!TextUtils.isEmpty(phone)) {
                requestCertCode();
            }
        }
    }

    @Override
    protected boolean initInjector(ActivityModule module) {
        DaggerReInputNameComponent.builder().activityModule(module).reInputNameModule(
                new ReInputNameModule(this, this)
        ).build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_input_name;
    }

    @Override
    protected void initView(View view) {
        phoneInput = (EditText) view.findViewById(R.id.ed_input_phone);
        clearPhoneButton = (RelativeLayout) view.findViewById(R.id.ib_re_clear_phone);
        certCodeInput = (EditText) view.findViewById(R.id.ed_re_input_cert_code);
        getCodeButton = (TextView) view.findViewById(R.id.tv_re_get_cert_code);
        loginButton = (Button)view.findViewById(R.id.btn_re_login);
        destroyed = false;
        // The cast requires SecurityVerificationActivity as host; its key picks the destination in
        // navigateAfterLogin.
        SecurityVerificationActivity submitActivity = (SecurityVerificationActivity) getActivity();
        fromKey = submitActivity.getFragmentKey();
    }

    @Override
    protected void initListener() {
        bindClickListeners();
    }

    private void bindClickListeners() {
        getCodeButton.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        requestCertCode();
                    }
                }
        );
        phoneInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The clear button shows only while the phone field has text.
                        clearPhoneButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                    }
                }
        );
        clearPhoneButton.setOnClickListener(
                view -> phoneInput.setText("")
        );
        loginButton.setOnClickListener(
                new SafeClickListener(){
                    @Override
                    public void onSafeClick(View view) {
                        if (phone != null) {
                            phone = phone.replaceAll(" ","");
                        }
                        String certCode = certCodeInput.getText().toString().trim();
                        String cleanPhone = phoneInput.getText().toString().trim();
                        // Both fields must be non-empty after trimming, or a toast is shown and
                        // nothing is sent. Example: a typed "12 34" is saved as "1234" in
                        // cleanPhone.
                        if (!TextUtils.isEmpty(cleanPhone) && !TextUtils.isEmpty(certCode)) {
                            cleanPhone = cleanPhone.replaceAll(" ","");
                            ReInputNameFragment.this.cleanPhone = cleanPhone;
                            ErrorCorrModule.ReInputPresenter presenter = ReInputNameFragment.this.presenter;
                            presenter.login(true,phone,certCode);
                        } else {
                            ToastUtils.show("填写信息不能为空");
                        }
                    }
                }
        );
    }

    /**
     * Writes the same stored keys as onUserLogin again, posts LoginEvent, routes by fromKey and
     * finishes the login and verification activities. It needs userLogin, which onUserLogin sets.
     * Unlike the ID-digit page, an empty key falls back to MainActivity.
     */
    private void navigateAfterLogin() {
        SpUtils.put("Token", userLogin.getToken());
        SpUtils.put("Uid", (long) userLogin.getUserID());
        SpUtils.put("Uuid", (long) userLogin.getUUID());
        SpUtils.put("ExpireTimeStamp", userLogin.getTokenExpireTimeStamp());
        SpUtils.put("TimeStampDelta", userLogin.getServerTimeStamp() - TimeUtils.now());
        SpUtils.put("Phone", phone);
        RxBus.getInstance().post(new LoginEvent());

        if (!TextUtils.isEmpty(fromKey) && !(Objects.equals(fromKey, ""))
                && !Objects.equals(fromKey, RouteTargets.AppRouteTarget.BROKER_MANAGER)
        ) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fragmentkey", fromKey);
            intent.putExtras(bundle);
            startActivity(intent, bundle);
        } else if (!TextUtils.isEmpty(fromKey) && Objects.equals(fromKey, RouteTargets.AppRouteTarget.BROKER_MANAGER)) {
            startActivity(new Intent(getActivity(), BrokerManagerActivity.class));
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        }
        ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(LoginActivity.class));
        ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(SecurityVerificationActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts 2 on topic 1993 again on every resume.
        RxBus2.getInstance().post(1993, 2);
    }

    private void requestCertCode() {
        presenter.getCertCode(phone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    /**
     * Each value is shown as "N秒后重试" with the button disabled. takeUntil still passes the value
     * that meets its test to onNext before completing, and onCompleted then re-enables the button
     * as 重新获取. A destroyed view ends the count at its next tick.
     */
    private void startCountdown(Integer duration) {
        CountDownUtils.countdown(duration).doOnSubscribe(
                () -> {

                }
        ).takeUntil(
                remaining -> {
                    return ((int) remaining == 0) || destroyed;
                }
        ).subscribe(
                new Subscriber() {
                    @Override
                    public void onCompleted() {
                        getCodeButton.setText("重新获取");
                        getCodeButton.setEnabled(true);
                        getCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_left));
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountdownText((Integer) o);
                    }

                    public void updateCountdownText(Integer time) {
                        getCodeButton.setText(String.format("%s秒后重试", String.valueOf(time)));
                        getCodeButton.setEnabled(false);
                        getCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_left));
                    }
                }
        );
    }

    @Override
    public void showCertCode(String certCode) {
        // Puts the returned code straight into the field and locks resend for 60 seconds.
        certCodeInput.setText(certCode);
        startCountdown(60);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Code 302 with a numeric message sets the countdown length: "45" counts from 45, "0"
        // re-enables resend at once, and a non-numeric message falls back to 60 seconds. Other
        // codes get only the base handling.
        if (code == 302) {
            if (PhoneUtils.isNumeric(msg)) {
                Integer duration = Integer.valueOf(msg);
                if (duration > 0) {
                    startCountdown(duration);
                } else {
                    getCodeButton.setText("重新获取");
                    getCodeButton.setEnabled(true);
                    getCodeButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_left));
                }
            } else {
                startCountdown(60);
            }
        }
    }

    @Override
    public void onUserLogin(UserLogin userLogin) {
        this.userLogin = userLogin;
        SpUtils.put("Token", userLogin.getToken());
        SpUtils.put("Uid", (long) userLogin.getUserID());
        SpUtils.put("Uuid", (long) userLogin.getUUID());
        SpUtils.put("ExpireTimeStamp", userLogin.getTokenExpireTimeStamp());
        SpUtils.put("TimeStampDelta", userLogin.getServerTimeStamp() - TimeUtils.now());
        SpUtils.put("Phone", phone);
        UserSession.getInstance().setUserId(userLogin.getUserID());
        UserSession.getInstance().setUuid(userLogin.getUUID());
        presenter.submitReInput(cleanPhone);
    }

    @Override
    public void onLoginSuccess() {
        //保存登录信息，并进行登陆之后的跳转
        navigateAfterLogin();
    }
}

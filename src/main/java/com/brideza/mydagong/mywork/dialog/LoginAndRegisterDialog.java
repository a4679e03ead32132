/*
 * Login and registration dialog that reads the phone, name, verification code and invitation code
 * fields and passes them to a LoginPresenter. It relies on BaseDialog: the fields are bound from
 * dialog_login_register during onCreate, setViews then creates the presenter with this dialog as
 * its LoginView, and the bottom container becomes the loading target. Clicks on the close,
 * get-code, sign-in and register buttons are routed through onClick. The LoginView methods show a
 * toast, toggle loading, dismiss the dialog, or start a countdown on the get-code button.
 */
package com.brideza.mydagong.mywork.dialog;

import android.content.Context;
import android.widget.Toast;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.presenter.LoginPresenter;
import com.brideza.mydagong.mywork.presenter.impl.LoginPresenterImpl;
import com.brideza.mydagong.mywork.view.LoginView;

import frame.havery.com.ui.utils.CountDownButtonHelper;
import frame.havery.com.ui.viewbind.BindView;

public class LoginAndRegisterDialog extends BaseDialog implements LoginView {


    //登录、注册
    @BindView(id = R.id.dialog_login_and_register_bottom)
    private LinearLayout dialog_login_and_register_bottom;
    /**
     * x按钮
     */
    @BindView(click = true, id = R.id.dialog_login_register_ibtn_colse)
    private ImageButton dialog_login_register_ibtn_colse;
    /**
     * 手机号
     */
    @BindView(id = R.id.dialog_login_and_register_medit_phone)
    private MaterialEditText dialog_login_and_register_medit_phone;
    /**
     * 姓名
     */
    @BindView(id = R.id.dialog_login_and_register_medit_name)
    private MaterialEditText dialog_login_and_register_medit_name;
    /**
     * 验证码
     */
    @BindView(id = R.id.dialog_login_and_register_medit_check_code)
    private MaterialEditText dialog_login_and_register_medit_check_code;
    /**
     * 邀请码
     */
    @BindView(id = R.id.dialog_login_and_register_medit_my_code)
    private MaterialEditText dialog_login_and_register_medit_my_code;
    /**
     * 获取验证码
     */
    @BindView(click = true, id = R.id.dialog_login_and_register_btn_getCheckCode)
    private Button dialog_login_and_register_btn_getCheckCode;
    /**
     * 登录按钮
     */
    @BindView(click = true, id = R.id.dialog_login_and_register_bottom_sigin)
    private Button dialog_login_and_register_bottom_sigin;
    /**
     * 注册按钮
     */
    @BindView(click = true, id = R.id.dialog_login_and_register_bottom_register)
    private Button dialog_login_and_register_bottom_register;
    private LoginPresenter loginPresenter;

    /**
     * Uses the one-argument base constructor, which stores mContext; both layout inflation and the
     * presenter built in setViews read it.
     */
    public LoginAndRegisterDialog(Context context) {
        super(context);

    }


    @Override
    protected View getLoadingTargetView() {
        // This container is the loading target. It is filled by @BindView
        // before the base class asks for it.
        return dialog_login_and_register_bottom;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_login_register;
    }

    /**
     * 设置相关事件
     */
    @Override
    protected void setViews() {
        // setViews runs inside onCreate after binding, so loginPresenter stays null until the
        // dialog has been created.
        loginPresenter = new LoginPresenterImpl(this, mContext);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The four cases match the four @BindView fields marked click = true. Any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.dialog_login_register_ibtn_colse:
                dismiss();
                break;
            case R.id.dialog_login_and_register_btn_getCheckCode:
                // Only the trimmed phone number is sent. An empty field is passed on as an empty
                // string, and nothing here checks it.
                loginPresenter.getCheckCode(dialog_login_and_register_medit_phone.getText().toString().trim());
                break;
            case R.id.dialog_login_and_register_bottom_sigin:
                // Sign-in sends three trimmed values: phone, name and code. Unlike register, it
                // leaves out the invitation code.
                loginPresenter.login(dialog_login_and_register_medit_phone.getText().toString().trim(),//手机号
                        dialog_login_and_register_medit_name.getText().toString().trim(),//姓名
                        dialog_login_and_register_medit_check_code.getText().toString().trim());//验证码
                break;
            case R.id.dialog_login_and_register_bottom_register:
                loginPresenter.register(dialog_login_and_register_medit_phone.getText().toString().trim(),//手机号
                        dialog_login_and_register_medit_name.getText().toString().trim(),//姓名
                        dialog_login_and_register_medit_check_code.getText().toString().trim(),//验证码
                        dialog_login_and_register_medit_my_code.getText().toString().trim());//邀请码
                break;
        }
    }

    @Override
    public void toast(String msg) {
        // A Toast: the support library's Snackbar layout is shadowed by material's of the same name.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Shows the loading state with a fixed message over the bottom container that
        // getLoadingTargetView returns.
        toggleShowLoading(true, "我正在努力...");
    }

    @Override
    public void hideProgress() {
        // The empty text is ignored, because hiding only restores the container.
        toggleShowLoading(false, "");
    }

    @Override
    public void hideDialog() {
        // Dismisses the whole dialog, not just the loading state.
        dismiss();
    }

    @Override
    public void setCountDown() {
        // A new helper is built on every call and no reference to it is kept, so a running
        // countdown cannot be reached or stopped from this class.
        CountDownButtonHelper countDownButtonHelper = new CountDownButtonHelper(dialog_login_and_register_btn_getCheckCode, "获取验证码", 60, 1);
        countDownButtonHelper.start();
    }
}

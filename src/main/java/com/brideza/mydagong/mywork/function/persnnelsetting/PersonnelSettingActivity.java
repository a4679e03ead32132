/*
 * Screen for entering a real name and submitting it for identity verification. onCreate inflates
 * the layout, binds the annotated views and reads the "name" extra. initPresenter then creates an
 * IdCardPresenter and fills the name field, so it needs onCreate to have run first. The save
 * button sends the typed name to the presenter. showResult either closes the screen with RESULT_OK
 * and an EventBus event, or shows a toast.
 */
package com.brideza.mydagong.mywork.function.persnnelsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 个人信息设置
 */

public class PersonnelSettingActivity extends DgzsBaseActivity<PersonnelSettingPresenter> implements PersonnelSettingView {

    @BindView(R.id.tv_title)
    TextView mTitleView;

    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;

    @BindView(R.id.name_et)
    EditText mNameEditText;

    @BindView(R.id.id_card_et)
    EditText mIdCardEditText;

    @BindView(R.id.save_btn)
    Button mSaveButton;

    /**
     * Name passed in by the caller, which may be absent. A TextView treats null text as empty, so
     * the field just stays blank.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnel_toolbar_layout);
        // Binding must follow setContentView, because it looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        final Intent intent =getIntent();
        userName=intent.getStringExtra("name");
    }

    @Override
    public void initPresenter() {
        presenter = new IdCardPresenter();
        presenter.setView(this);
        // Uses userName, which onCreate stored, and mNameEditText, which ButterKnife bound.
        mNameEditText.setText(userName);
    }

    @Override
    public void initView() {

        TextView textView = findViewById(R.id.tv_title);
        // The title shown is the activity's own label from getTitle().
        textView.setText(getTitle());

        View backFl = findViewById(R.id.back_fl);
        backFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.save_btn)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                // When checkNetwork fails nothing is sent and no loading state changes here.
                if (checkNetwork()) {
                    //权限初始化
                    String[] permissions = {
                    };
                    checkPermissions(permissions);
                    String realName = mNameEditText.getText().toString();
                    // An empty image URL is passed, so the request carries only the typed name.
                    presenter.verifyIdCard("", realName);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showResult(boolean isSuccess, String msg, int code) {
        hideLoading();
        if (isSuccess) {
            // The result code is set before finish so the caller receives RESULT_OK. finish only
            // schedules the close, so the event below is still posted from this instance.
            setResult(Activity.RESULT_OK);
            finish();
            EventBus.getDefault().post(new MessageEvent(2));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showStatus(boolean status, String message, int code, String data) {
        // After the base handling, both fields are refilled from persisted user info. When nothing
        // is stored, the current text stays.
        super.showStatus(status, message, code, data);

        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if (userInfo != null) {
            mIdCardEditText.setText(userInfo.getIdCardNum());
            mNameEditText.setText(userInfo.getRealName());
        }
    }
}

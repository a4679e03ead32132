/*
 * Lets the user edit their name. The field is prefilled from AppSettings, and the toolbar's right
 * button sends the trimmed text to the presenter. On success, onNameSaved updates the cached user
 * info, posts a TranNameEvent under key 2000, hides the keyboard and leaves the screen. Tapping
 * the field's end drawable clears the text.
 */
package com.brideza.mydagong.mywork.personal.changename;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.TranNameEvent;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.InputFilterUtils;
import com.brideza.mydagong.mywork.utils.InputUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

/**
 * 修改姓名
 */
public class ChangeNameFragment extends BaseNoPagerFragment<PersonalContract.ChangeNamePresenter> implements PersonalContract.ChangeNameView {

    //布局相关
    private WdToolBar toolbar;
    private EditText nameInput;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        // The field is prefilled only when a stored name exists; otherwise it is left as the
        // layout defines it.
        if (!TextUtils.isEmpty(AppSettings.getUserName())) {
            nameInput.setText(AppSettings.getUserName());
        }

        toolbar.getTvTitleRight().setTextColor(ContextCompat.getColor(getContext(), R.color.white));

    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        DaggerChangeNameComponent.builder().activityModule(activityModule).changeNameModule(new ChangeNameModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_name_fragment;
    }

    @Override
    protected void initView(View view) {

        toolbar = (WdToolBar) view.findViewById(R.id.tb_feedback);
        nameInput = (EditText) view.findViewById(R.id.edt_name);  //输入框
    }

    @Override
    protected void initListener() {

        InputUtils.init(nameInput);
        InputFilterUtils.addFilter(nameInput);

        nameInput.setOnTouchListener((v, event) -> {

            // Index 2 of getCompoundDrawables is the right-side drawable, which acts here as a
            // clear button.
            Drawable drawable = nameInput.getCompoundDrawables()[2];
            if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is the drawable's width, measured inward from the right padding.
                // Example: a width of 600, right padding of 20 and a drawable of 40 give a zone
                // past x = 540.
                if (event.getX() > nameInput.getWidth() - nameInput.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    nameInput.setText("");
                }
            }
            // Returning false lets the EditText handle the touch as well, so focus and cursor
            // placement still work.
            return false;
        });

        //保存
        toolbar.getmRightButton().setOnClickListener(v -> {

            // The emptiness check is on the trimmed text, so spaces alone do not pass.
            if (TextUtils.isEmpty(nameInput.getText().toString().trim()))  return;
            if (checkNetwork()) {
                showLoading();
                // The text is trimmed again here, so the name sent matches the one that passed the
                // emptiness check.
                presenter.updateName(nameInput.getText().toString().trim());
            }
        });

        //返回
        toolbar.getmLeftButton().setOnClickListener(v -> {
            PhoneUtils.hideKeyboard(getContext(), nameInput);
            getActivity().onBackPressed();
        });
    }

    @Override
    public void onNameSaved(String name) {

        hideLoading();
        // The cache is updated before the event is posted, so anything reading the cached user
        // info on that event sees the new name.
        RecruitCacheManager.getInstance().getUserInfo().setName(name);
        RxBus2.getInstance().post(2000, new TranNameEvent());

        // The keyboard is hidden before going back; the null check covers the case where no input
        // service is returned.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        }
        getActivity().onBackPressed();
    }


    @Override
    public void showError(int fileType, String imgUrl) {
        super.showError(fileType, imgUrl);

        // The second argument is shown as the toast text.
        ToastUtils.show(imgUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is paired by name: it starts here and ends in onPause.
        MobclickAgent.onPageStart("修改姓名");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("修改姓名");
    }
}

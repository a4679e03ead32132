/*
 * Shows a barcode built from an encoded user id, together with the user's phone number, which
 * stays masked until tapped. initViews draws the first barcode from saved preferences and the
 * cached user info. initListeners wires the change-phone row and the back button, and initData
 * asks the presenter for user info when logged in. Results come back through the BarCodeView
 * callbacks, which redraw via updateBarCode. updateBarCode also stores the phone and encoded id
 * and posts event 2005 on RxBus2. Brightness is raised when the layout is requested and reset in
 * onDestroy.
 */
package com.brideza.mydagong.mywork.findjob.barcode;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.ActivitySubscriber;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.bean.MobileIDBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.findjob.ChosePhoneAdapter;
import com.brideza.mydagong.mywork.findjob.PhoneMaskUtils;
import com.brideza.mydagong.mywork.utils.CountDownUtils;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.PrefsUtils;
import com.brideza.mydagong.mywork.util.BarcodeUtil;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BarCodeActivity extends BaseMvpActivity<BarCodeContract.BarCodePresenter> implements BarCodeContract.BarCodeView {
    private ImageView bigBarCode;
    private LinearLayout showPhoneLayout;
    private TextView chosenPhoneText;
    private ImageView hideEyeIcon;
    private TextView secPhoneText;
    private TextView cPhoneText;
    private RelativeLayout changePhoneLayout;
    /**
     * True while the full number is on screen. toggleEyeMask ignores taps while it is set.
     */
    private boolean revealed;
    /**
     * Number currently displayed. It is set in initViews and replaced by updateBarCode, and
     * toggleEyeMask both shows it in full and re-masks it.
     */
    private String userPhone;
    private WdToolBar toolBar;
    /**
     * Value of the BAR_CODE preference. When false, the first barcode encodes the fixed string
     * "000000000" instead of a user id.
     */
    private boolean barCodeEnabled;

    @Override
    protected boolean initInjector(ActivityModule activityComponent) {
        // The generated component injects the presenter that initListeners and initData call.
        DaggerBarCodeComponent.builder()
                .activityModule(activityComponent)
                .barCodeModule(new BarCodeModule(this, this))
                .build().inject(this);
        return true;
    }

    @Override
    protected void initListeners() {
        // Logged-in users trigger a new presenter request. Otherwise the barcode is redrawn from
        // "000000000" with the session phone, falling back to the "Phone" preference.
        changePhoneLayout.setOnClickListener(v -> {
            if (isLoggedIn()) {
                presenter.requestMobiles();

            } else {
                String phone = UserSession.getInstance().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = PrefsUtils.getString("Phone", "");
                }
                updateBarCode("000000000",phone);
            }
        });
        toolBar.getmLeftButton().setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        closeActivity(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolBar = findViewById(R.id.tb_bar_code);
        bigBarCode = findViewById(R.id.big_bar_code);
        showPhoneLayout = findViewById(R.id.show_phone);
        chosenPhoneText = findViewById(R.id.user_show_chosen_phone);
        hideEyeIcon = findViewById(R.id.hide_eye);
        secPhoneText = findViewById(R.id.user_show_sec);
        cPhoneText = findViewById(R.id.user_c_phone);
        changePhoneLayout = findViewById(R.id.change_chosen2_phone);
        // Example: if SAVE_UID is empty, the encoded current user id is used instead. If BAR_CODE
        // is false, either value is replaced by "000000000".
        String userId = PrefsUtils.getString("SAVE_UID", "");
        barCodeEnabled = PrefsUtils.getBoolean("BAR_CODE", false);
        if (TextUtils.isEmpty(userId)) {
            userId = PhoneMaskUtils.encodeUserId(PrefsUtils.getCurrentUserId());
        }
        if (!barCodeEnabled) {
            userId = "000000000";
        }
        // The change-phone row is shown only when the cached user info lists more than one mobile.
        // With none or one, it is hidden.
        if (RecruitCacheManager.getInstance().getUserInfo() != null
                && RecruitCacheManager.getInstance().getUserInfo().getMobileIDBeans() != null
                && !RecruitCacheManager.getInstance().getUserInfo().getMobileIDBeans().isEmpty() && RecruitCacheManager.getInstance().getUserInfo().getMobileIDBeans().size() > 1) {
            changePhoneLayout.setVisibility(View.VISIBLE);
        } else {
            changePhoneLayout.setVisibility(View.GONE);
        }
        // The barcode is 316 by 100 dp on white. updateBarCode uses the same size, so a redraw
        // does not change the image dimensions.
        Bitmap bitmap = BarcodeUtil.createBarcode(userId,
                DensityUtils.dip2px(BaseApplication.getInstance(), 316),
                DensityUtils.dip2px(BaseApplication.getInstance(), 100), Color.WHITE);
        bigBarCode.setImageBitmap(bitmap);
        userPhone = UserSession.getInstance().getPhone();
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = PrefsUtils.getString("Phone", "");
        }
        // With no phone from either source, the method returns here. The number text stays unset
        // and the reveal tap is never wired.
        if (TextUtils.isEmpty(userPhone)) {
            return;
        }
        String mask = PhoneMaskUtils.mask(userPhone);
        cPhoneText.setText(mask);

        showPhoneLayout.setOnClickListener(this::toggleEyeMask);

    }

    private void toggleEyeMask(View view) {
        // Each countdown value reaches onSuccess. takeUntil passes on the value for which isZero
        // is true and then completes, so 0 is delivered last.
        if (!revealed) {
            CountDownUtils
                    .countdown(3)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(n -> isZero(n))
                    .subscribe(new ActivitySubscriber<Integer>(this) {
                        @Override
                        protected void onSuccess(Integer n) {
                            if (n == 0) {
                                revealed = false;
                                secPhoneText.setText("");
                                String phone = userPhone;
                                hideEyeIcon.setBackgroundResource(R.mipmap.icon_eyesopen);
                                // Re-masking keeps the first three characters and everything from
                                // index 7 on. For example, "12345678901" becomes "123****8901".
                                // The number needs at least seven characters, or substring throws.
                                cPhoneText.setText(phone.substring(0, 3) + "****"
                                        + phone.substring(7));
                            } else {
                                // Any nonzero value shows the full number, the remaining count and
                                // the closed-eye icon.
                                revealed = true;
                                hideEyeIcon.setBackgroundResource(R.mipmap.icon_eyesclose);
                                secPhoneText.setText(String.valueOf(n));
                                cPhoneText.setText(userPhone);
                            }
                        }
                    });
        }
    }

    private static Boolean isZero(Integer n) {
        return n == 0;
    }

    @Override
    protected void initData() {
        if (isLoggedIn()) {
            // Logged-out users keep the barcode drawn in initViews.
            presenter.requestUserInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        // Brightness is raised here as a side effect of supplying the layout. onDestroy passes
        // -1.0f to undo it.
        setWindowBrightness(this, 1.0f);
        return R.layout.activity_bar_code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setWindowBrightness(this, -1.0f);
    }

    private void showPhoneChooser() {
        final Dialog dialog = new Dialog(BarCodeActivity.this, R.style.BottomDialog);

        LayoutInflater inflater = LayoutInflater.from(BarCodeActivity.this);
        View contentView = inflater.inflate(R.layout.dialog_content_circle, null);
        dialog.setContentView(contentView);
        RecyclerView recycler = contentView.findViewById(R.id.recycler_dia);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Despite its name, this flag is true for any non-empty mobile list, including one with a
        // single entry.
        boolean isMultiMobiles = false;
        UserInfoResBean userInfoResBean = RecruitCacheManager.getInstance().getUserInfo();
        if (userInfoResBean != null && userInfoResBean.getMobileIDBeans() != null && !userInfoResBean.getMobileIDBeans().isEmpty()) {
            isMultiMobiles = true;
        }
        if (isMultiMobiles) {
            List<MobileIDBean> mobileIDs = new ArrayList<>();
            // Entries whose number contains "-" are left out of the dialog's list.
            for (MobileIDBean bean : userInfoResBean.getMobileIDBeans()) {
                if (bean.getMobile().contains("-")) {
                    continue;
                }
                mobileIDs.add(bean);
            }
            ChosePhoneAdapter chosePhoneAdapter = new ChosePhoneAdapter(this, mobileIDs);
            recycler.setAdapter(chosePhoneAdapter);
            chosePhoneAdapter.setClickListener((userId, mobileString, mobMask) -> {
                onPhoneChosen(dialog, userId, mobileString, mobMask);
            });
        }
        // 设置宽度
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this, 16); // 设置宽度
        // Height is 40 dp per mobile, capped at 100 dp, counted on the unfiltered list. For
        // example, 2 mobiles give 80 dp, and 3 give 120, which is capped to 100. With no list, it
        // is 40 dp.
        lp.height = DensityUtils.dip2px(this, isMultiMobiles ? userInfoResBean.getMobileIDBeans().size() * 40 > 100 ?
                100
                :
                userInfoResBean.getMobileIDBeans().size() *
                        40
                : 40
        );
        lp.bottomMargin = DensityUtils.dip2px(this, 8);
        contentView.setLayoutParams(lp);

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    private void onPhoneChosen(Dialog dialog, int userId, String mobileString, String mobMask) {
        // The dialog closes before the redraw. The chosen id is encoded the same way initViews
        // encodes the current user id.
        dialog.dismiss();
        updateBarCode(PhoneMaskUtils.encodeUserId(userId), mobileString);
    }

    public void updateBarCode(String userId, String mobileString) {
        Bitmap bitmap = BarcodeUtil.createBarcode(userId,
                DensityUtils.dip2px(BaseApplication.getInstance(), 316),
                DensityUtils.dip2px(BaseApplication.getInstance(), 100), Color.WHITE);
        bigBarCode.setImageBitmap(bitmap);
        // The new bitmap is shown first. The phone is then stored in the field and the session,
        // and the id under SAVE_UID, so the next initViews draws this id unless BAR_CODE is false.
        userPhone = mobileString;
        UserSession.getInstance().setPhone(userPhone);
        PrefsUtils.putString("SAVE_UID", userId);

        String mask = PhoneMaskUtils.mask(userPhone);
        cPhoneText.setText(mask);
        // Subscribers to RxBus2 receive the new encoded id under code 2005.
        RxBus2.getInstance().post(2005, userId);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean userInfoResBean, boolean multiMob) {
        // With several mobiles, the user picks one in the dialog and onPhoneChosen redraws.
        // Otherwise the barcode is drawn from "000000000" with the session or saved phone.
        if (multiMob) {
            showPhoneChooser();
            return;
        }
        String phone = UserSession.getInstance().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = PrefsUtils.getString("Phone", "");
        }
        updateBarCode("000000000",phone);
    }

    @Override
    public void onUserInfoResult(UserInfoResBean userInfoResBean, boolean res) {
        if (res) {
            // The phone is looked up in order: session, then the "Phone" preference, then the
            // first entry of the response's mobile list. A null response or an empty list lands in
            // the catch and leaves "".
            String phone = UserSession.getInstance().getPhone();
            if (TextUtils.isEmpty(phone)) {
                phone = PrefsUtils.getString("Phone", "");
            }
            if (TextUtils.isEmpty(phone)) {
                try {
                    phone = userInfoResBean.getMobile().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    phone = "";
                }
            }
            // Only a non-null response supplies a real user id. A null response still redraws,
            // using "000000000".
            if (userInfoResBean != null) {
                updateBarCode(PhoneMaskUtils.encodeUserId(userInfoResBean.getUserId()), phone);
            } else {
                updateBarCode("000000000",phone);
            }
            return;
        }
        // On a failed result the same phone lookup runs, but the barcode always uses "000000000".
        String phone = UserSession.getInstance().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = PrefsUtils.getString("Phone", "");
        }
        if (TextUtils.isEmpty(phone)) {
            try {
                phone = userInfoResBean.getMobile().get(0);
            } catch (Exception e) {
                e.printStackTrace();
                phone = "";
            }
        }
        updateBarCode("000000000",phone);
    }
}

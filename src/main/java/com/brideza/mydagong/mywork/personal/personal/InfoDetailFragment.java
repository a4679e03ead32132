/*
 * Shows and edits the signed-in user's profile: avatar, name, gender, verification state, and a QR
 * code built from a chosen phone number. User data comes either from the presenter through
 * showUserInfo or from the RecruitCacheManager singleton. Both routes end in applyUserInfo, which
 * fills the views and sets the verification flags that later gate the name, gender and certificate
 * click handlers. Edits go to the presenter, and its callbacks patch the cached user and redraw.
 * RxBus2 subscriptions made in initListener trigger reloads or a name dialog and are released in
 * onDestroyView.
 */
package com.brideza.mydagong.mywork.personal.personal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.basetool.BusSubscriber;
import com.brideza.mydagong.mywork.bean.FirstEvent;
import com.brideza.mydagong.mywork.bean.TranNameEvent;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.personal.DaggerPersonalComponent;
import com.brideza.mydagong.mywork.personal.PersonalModule;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.util.BarcodeUtil;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.view.CircleCropTransform;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;
import com.brideza.mydagong.mywork.view.receivedialog.ReceiveDialog;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InfoDetailFragment extends BaseNoPagerFragment<PersonalContract.Presenter> implements PersonalContract.View2, AvatarPicker.PhotoPickListener {
    private WdToolBar toolBar;
    private RelativeLayout selectHeadLayout, sexLayout, nameLayout, certificateLayout;
    private TextView nameText, sexText, authText, tagText, changePhoneText,chosenPhoneText;
    private ImageView headImage, nameIcon, sexIcon, certificateView, qrCodeImage,qrCodeHeadImage;
    private AvatarPicker avatarPicker;
    /**
     * Holds the last user passed to applyUserInfo. showPhoneList and countValidPhones read it, so
     * both see no numbers until the first apply.
     */
    private UserInfoResBean userInfo;
    private Subscription tranNameSubscription;
    /**
     * Holds the server path sent to updateAvatar, so that onAvatarUploaded can build the display
     * URL and patch the cached user once the presenter confirms.
     */
    private String avatarPath;
    private Subscription refreshSubscription;
    private ScrollView scrollView;
    private RelativeLayout bottomView;
    private View emptyView;
    private FrameLayout qrCodeFrame;
    private LinearLayout phoneList;
    private Subscription firstEventSubscription;
    private ReceiveDialog receiveDialog;

    // 0为默认，1为未认证，2为已认证 ，3为正在认证中
    boolean authenticated = false, authenticating = false;

    /**
     * Stays 0 until applyAuthInfo sees an audit status. The name dialog in initListener opens only
     * while this is 0 or 1.
     */
    private int authStatus;

    /**
     * The index order is used by the gender sheet, which maps the picked label back to 1 for 男 and
     * 2 for 女, the same codes applyGender reads.
     */
    final String[] genderOptions = new String[]{"女", "男"};

    @Override
    public void showUserInfo(UserInfoResBean baseInfo) {
        // Caching before applying lets later refreshUserInfo calls redraw from memory instead of
        // asking the presenter again.
        RecruitCacheManager.getInstance().setUserInfo(baseInfo);
        applyUserInfo(baseInfo);
    }

    @Override
    public void onGenderUpdated(int gender) {
        ToastUtils.show("修改成功");
        // The cached user is patched rather than reloaded; refreshUserInfo then redraws from it,
        // or falls back to a full load when nothing is cached.
        if (hasCachedUser()) {
            RecruitCacheManager.getInstance().getUserInfo().setGender(gender);
        }
        refreshUserInfo();
    }

    @Override
    public void onAvatarUploaded() {
        // Example: host H and path a/b.jpg give H/a/b.jpg?x-oss-process=image/resize,h_150, the
        // same URL form that applyUserInfo builds.
        avatarUrl = PhoneUtils.getImageHost() + "/" + avatarPath + "?x-oss-process=image/resize,h_150";
        if (hasCachedUser()) {
            RecruitCacheManager.getInstance().getUserInfo().setAvataPath(avatarPath);
        }
        loadAvatar();
        ToastUtils.show("上传成功");
    }

    @Override
    public void onNameUpdated(String name) {
        if (receiveDialog != null) {
            receiveDialog.dismiss();
        }
        // The name prompt is one-shot: once a name is saved, the subscription is dropped and the
        // stored sticky event keyed 1881 is removed.
        RxBus2.getInstance().unsubscribe(firstEventSubscription);
        RxBus2.getInstance().removeStickyEvent(1881);
        if (hasCachedUser()) {
            RecruitCacheManager.getInstance().getUserInfo().setName(name);
            applyUserInfo(RecruitCacheManager.getInstance().getUserInfo());
        } else if (isActive()) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onUploadFailed() {
        ToastUtils.show("上传失败");
    }

    @Override
    public void onAvatarPathReady(String path) {
        // Stored before the request so that onAvatarUploaded can use it after success.
        avatarPath = path;
        presenter.updateAvatar(path);
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
    }

    @Override
    protected void initData() {
        // Loads only while the fragment is active, so a detached fragment never calls the
        // presenter.
        if (isActive()) {
            presenter.loadUserInfo();
        }
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Injection provides the presenter that initData, the bus handlers and the click listeners
        // all call.
        DaggerPersonalComponent.builder()
                .activityModule(activityModule)
                .personalModule(new PersonalModule(this, this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_info_fragment;
    }

    @Override
    protected void initView(View fragmentView) {
        scrollView = fragmentView.findViewById(R.id.scrollView);
        toolBar = fragmentView.findViewById(R.id.tb_feedback);
        selectHeadLayout = fragmentView.findViewById(R.id.rel_select_head);
        headImage = fragmentView.findViewById(R.id.iv_head);
        nameLayout = fragmentView.findViewById(R.id.rel_name);
        nameIcon = fragmentView.findViewById(R.id.iv_name);
        nameText = fragmentView.findViewById(R.id.txt_name);
        sexLayout = fragmentView.findViewById(R.id.rel_sex);
        sexIcon = fragmentView.findViewById(R.id.iv_sex);
        sexText = fragmentView.findViewById(R.id.tv_sex);
        certificateLayout = fragmentView.findViewById(R.id.rel_sanid);
        certificateView = fragmentView.findViewById(R.id.iv_centificate);
        authText = fragmentView.findViewById(R.id.tv_authentication);
        tagText = fragmentView.findViewById(R.id.tag);
        changePhoneText = fragmentView.findViewById(R.id.change_chosen_phone);
        qrCodeFrame = fragmentView.findViewById(R.id.qr_code);
        qrCodeImage = fragmentView.findViewById(R.id.iv_qrcode);
        qrCodeHeadImage = fragmentView.findViewById(R.id.iv_qrcode_head);
        chosenPhoneText = fragmentView.findViewById(R.id.chosen_phone);
        bottomView = fragmentView.findViewById(R.id.bottom_view);
        emptyView = fragmentView.findViewById(R.id.empty_view);
        scrollView = fragmentView.findViewById(R.id.scrollView);
        phoneList = fragmentView.findViewById(R.id.phone_list);

        // Picked photos come back through onPhotoPicked, which this fragment implements.
        avatarPicker = new AvatarPicker(this, 1);
        loadingDialog = new LoadingDialog(getActivity());
        certificateView = fragmentView.findViewById(R.id.iv_centificate);
        nameIcon = fragmentView.findViewById(R.id.iv_name);
        sexIcon = fragmentView.findViewById(R.id.iv_sex);
    }

    @Override
    protected void initListener() {
        // This handler opens a company-name dialog only while authStatus is 0 or 1. If the event
        // arrives before any user info is applied, authStatus is still 0, so the dialog opens.
        // onNameUpdated later closes the dialog and drops this subscription.
        firstEventSubscription = RxBus2.getInstance().<FirstEvent>toStickyObservable(1881)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusSubscriber<FirstEvent>(this) {
                    @Override
                    protected void onEvent(FirstEvent firstEvent) {
                        if (authStatus == 1 || authStatus == 0) {
                            receiveDialog = new ReceiveDialog(getActivity(), 1);
                            receiveDialog.init();
                            receiveDialog.show();
                            // The typed name goes to updateName. Success returns through
                            // onNameUpdated, which dismisses this dialog.
                            receiveDialog.setOnConfirmListener(companyName -> {
                                if (isActive()) {
                                    presenter.updateName(companyName);
                                }
                            });
                        }
                    }
                });

        // Any event on 2001 forces a presenter reload and bypasses the cache.
        refreshSubscription = RxBus2.getInstance().toObservable(2001)
                .subscribe(new BusSubscriber<Object>(this) {
                    @Override
                    protected void onEvent(Object event) {
                        presenter.loadUserInfo();
                    }
                });

        // Events on 2000 redraw from the cache when a user is cached; otherwise they trigger a
        // reload.
        tranNameSubscription = RxBus2.getInstance().<TranNameEvent>toObservable(2000)
                .subscribe(new BusSubscriber<TranNameEvent>(this) {
                    @Override
                    protected void onEvent(TranNameEvent event) {
                        refreshUserInfo();
                    }
                });

        toolBar.getmLeftButton().setOnClickListener(v -> goBack());
        selectHeadLayout.setOnClickListener(v -> showAvatarChoice());
        certificateLayout.setOnClickListener(v -> {
            // Opens the ID verification screen only when the user is neither verified nor pending.
            // applyAuthInfo sets both flags.
            if (!authenticated && !authenticating) {
                openFragment(RouteTargets.AppRouteTarget.ID_CARD_AUTH);
            }
        });
        changePhoneText.setOnClickListener(v -> showPhoneList());
        // Hides the phone sheet without changing the chosen number.
        emptyView.setOnClickListener(v -> bottomView.setVisibility(View.GONE));
        toolBar.getmRightButton().setOnClickListener(v -> openFragment(RouteTargets.AppRouteTarget.SETTING));

        // Fills the views from the cache, if a user is cached, as soon as the listeners are set.
        loadCachedUserInfo();

        nameLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (authenticated) {
                    return;
                }
                // Saves the displayed name to AppSettings before opening the change-name screen.
                // An empty name is not saved, which leaves any earlier value in place.
                if (!TextUtils.isEmpty(userName)) {
                    AppSettings.saveUserName(userName);
                }
                openFragment(RouteTargets.AppRouteTarget.CHANGE_NAME);
            }
        });

        sexLayout.setOnClickListener(v -> {
            // Verified users cannot change their gender.
            if (!isActive() || authenticated) {
                return;
            }
            ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), genderOptions, null);
            dialog.isTitleShow(false);
            dialog.show();
            dialog.setOnOperItemClickL((parent, view, position, id) -> {
                sexText.setText(genderOptions[position]);
                // Example: position 1 is 男 and gives 1; position 0 is 女 and gives 2. The label
                // updates at once, before the server answers.
                int gender = genderOptions[position].equals("男") ? 1 : 2;
                presenter.updateGender(gender);
                dialog.dismiss();
            });
        });
    }

    /**
     * Prefers the cache. For example, after onGenderUpdated has patched it, the redraw needs no
     * network call.
     */
    private void refreshUserInfo() {
        if (hasCachedUser()) {
            loadCachedUserInfo();
        } else {
            presenter.loadUserInfo();
        }
    }

    private void loadCachedUserInfo() {
        if (hasCachedUser()) {
            applyUserInfo(RecruitCacheManager.getInstance().getUserInfo());
        }
    }

    private boolean hasCachedUser() {
        return RecruitCacheManager.getInstance().getUserInfo() != null;
    }

    /**
     * userInfo is stored even when the activity is gone, so the phone helpers still see the latest
     * data. Views are touched only while the fragment is attached.
     */
    private void applyUserInfo(UserInfoResBean baseInfo) {
        if (baseInfo == null) {
            return;
        }
        userInfo = baseInfo;
        if (getActivity() == null) {
            return;
        }
        // applyNameAndPhone runs before applyAuthInfo because it shows the first phone and hides
        // the change link. Only the verified branch may then restore a saved phone and show the
        // link again.
        applyNameAndPhone(baseInfo);
        applyGender(baseInfo);
        applyAuthInfo(baseInfo);
        // Order matters here. applyGender has just put the gender icon into both avatar views. A
        // non-empty avatar path then replaces that icon with the uploaded image; with no path, the
        // gender icon stays.
        if (!TextUtils.isEmpty(baseInfo.getAvataPath())) {
            avatarUrl = PhoneUtils.getImageHost() + "/" + baseInfo.getAvataPath() + "?x-oss-process=image/resize,h_150";
            loadAvatar();
        }
    }

    private void loadAvatar() {
        // Sends the same circular image to the header and to the head image shown with the QR
        // code.
        Glide.with(this).load(avatarUrl).transform(new CircleCropTransform(getActivity())).into(headImage);
        Glide.with(this).load(avatarUrl).transform(new CircleCropTransform(getActivity())).into(qrCodeHeadImage);
    }

    private void applyGender(UserInfoResBean baseInfo) {
        switch (baseInfo.getGender()) {
            case 1:
                applySex("男", R.mipmap.img_man);
                break;
            case 2:
                applySex("女", R.mipmap.img_woman);
                break;
            // Any other gender value, including 0, shows 未填写 with the male icon.
            default:
                applySex("未填写", R.mipmap.img_man);
                break;
        }
    }

    String avatarUrl,userName;

    private void applyNameAndPhone(UserInfoResBean baseInfo) {
        nameText.setText(baseInfo.getName());
        userName = baseInfo.getName();
        // The first mobile entry becomes the default shown number and QR content. applySavedPhone
        // may replace it later in the same pass.
        showQrCode(baseInfo.getMobile().get(0));
        chosenPhoneText.setText(baseInfo.getMobile().get(0));
        changePhoneText.setVisibility(View.GONE);
    }

    private void showQrCode(String phone) {
        // Encodes the phone string as a square QR bitmap 223 dp on each side, converted to pixels
        // for the screen density.
        Bitmap bitmap = BarcodeUtil.createQRCode(phone, DensityUtils.dp2px(getActivity(), 223),
                DensityUtils.dp2px(getActivity(), 223));
        qrCodeImage.setImageBitmap(bitmap);
    }

    private void applyAuthInfo(UserInfoResBean baseInfo) {
        UserInfoResBean.AuthenInfoBean authenInfo = baseInfo.getAuthenInfo();
        if (authenInfo == null) {
            return;
        }
        // Maps the audit status as follows. 0 or 2 means not verified: authStatus becomes 1 and
        // the edit icons and certificate view are shown. 1 means verified: authStatus becomes 2
        // and both are hidden. 3 means pending: authStatus becomes 3, the edit icons are shown and
        // the certificate view is hidden. Other values leave the flags and views as they were.
        switch (authenInfo.getAuditStatus()) {
            case 0:
            case 2:
                applyAuthStatus("去认证", View.VISIBLE, View.VISIBLE);
                authenticated = false;
                authenticating = false;
                authStatus = 1;
                break;
            case 1:
                applyAuthStatus("已认证", View.INVISIBLE, View.INVISIBLE);
                authenticated = true;
                authStatus = 2;
                // Only verified users get the option to switch the displayed phone.
                applySavedPhone(baseInfo);
                break;
            case 3:
                applyAuthStatus("认证中", View.VISIBLE, View.INVISIBLE);
                authenticating = true;
                authStatus = 3;
                break;
            default:
                break;
        }
    }

    private void applySavedPhone(UserInfoResBean baseInfo) {
        // Numbers containing '-' are not counted, so the change link appears only with at least
        // two plain numbers. For example, ["a", "b-c", "d"] counts 2. A saved choice is used only
        // if it is still among the user's numbers; otherwise the first number stays.
        if (countValidPhones() > 1) {
            changePhoneText.setVisibility(View.VISIBLE);
            String phone = SpUtils.getString("save_chosen_phone", "");
            if (!TextUtils.isEmpty(phone) && baseInfo.getMobile().contains(phone)) {
                chosenPhoneText.setText(phone);
                showQrCode(phone);
            }
        }
    }

    /**
     * The authStatus parameter is a text label. It shadows the int field of the same name, which
     * this method does not touch.
     */
    private void applyAuthStatus(String authStatus, int iconVisibility, int certificateVisibility) {
        authText.setText(authStatus);
        authText.setTextColor(Color.parseColor("#1e87ff"));
        nameIcon.setVisibility(iconVisibility);
        sexIcon.setVisibility(iconVisibility);
        certificateView.setVisibility(certificateVisibility);
    }

    /**
     * Each gender display also reloads the gender icon into both avatar views.
     */
    private void applySex(String sex, int imageRes) {
        sexText.setText(sex);
        loadAvatarResource(imageRes);
    }

    private void loadAvatarResource(int imageRes) {
        Glide.with(this).load(imageRes).transform(new CircleCropTransform(getActivity())).into(qrCodeHeadImage);
        Glide.with(this).load(imageRes).transform(new CircleCropTransform(getActivity())).into(headImage);
    }

    private void showAvatarChoice() {
        // The sheet has a single option, so a tap on any item opens the album.
        String[] iconOptions = new String[]{"更换头像"};
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), iconOptions, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            avatarPicker.openAlbum();
            dialog.dismiss();
        });
    }

    @Override
    public void onPhotoPicked(String path) {
        // Compresses the picked photo with Luban and uploads the compressed file's path. Only a
        // successful compression leads to an upload.
        Luban.with(getActivity())
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadAvatar(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void uploadAvatar(String path) {
        // Skips empty paths and fragments that are no longer active.
        if (TextUtils.isEmpty(path) || !isActive()) {
            return;
        }
        presenter.uploadImage(path);
    }

    public void showPhoneList() {
        if (userInfo != null && userInfo.getMobile() != null && userInfo.getMobile().size() > 0) {
            bottomView.setVisibility(View.VISIBLE);
            phoneList.removeAllViews();
            // Sheet height is 50 dp per number for up to three numbers and 200 dp beyond that. For
            // example, two numbers give 100 dp and five give 200 dp. The count includes entries
            // that the loop below skips for containing '-'.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    userInfo.getMobile().size() > 3 ? DensityUtils.dp2px(getActivity(), 200) :
                            DensityUtils.dp2px(getActivity(), 50 * userInfo.getMobile().size()));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            scrollView.setLayoutParams(lp);
            for (int i = 0; i < userInfo.getMobile().size(); i++) {
                if (!userInfo.getMobile().get(i).contains("-")) {
                    TextView textView = new TextView(getActivity());
                    textView.setText(userInfo.getMobile().get(i));
                    // Highlights the saved choice. When nothing is saved, index 0 is highlighted
                    // instead, matching the default number that applyNameAndPhone shows.
                    textView.setTextColor(userInfo.getMobile().get(i).equals(SpUtils.getString("save_chosen_phone", "")) ? Color.parseColor("#1D87FF") : Color.parseColor("#333333"));
                    if (SpUtils.getString("save_chosen_phone", "").equals("") && i == 0) {
                        textView.setTextColor(Color.parseColor("#1D87FF"));
                    }
                    textView.setTextSize(16);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 50));
                    textView.setLayoutParams(layoutParams);
                    phoneList.addView(textView);

                    // Picking a number stores it under save_chosen_phone, where applySavedPhone
                    // and this list read it back. The pick also redraws the QR code and closes the
                    // sheet.
                    textView.setOnClickListener(v -> {
                        String chosenPhone = textView.getText().toString();
                        SpUtils.putString("save_chosen_phone", chosenPhone);
                        chosenPhoneText.setText(chosenPhone);
                        showQrCode(chosenPhone);
                        bottomView.setVisibility(View.GONE);
                    });
                }
            }
        }
    }

    private int countValidPhones() {
        int count = 0;
        if (userInfo != null) {
            // Uses the same '-' filter as showPhoneList and returns 0 before any user is applied.
            for (String phone : userInfo.getMobile()) {
                if (!phone.contains("-")) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        // Releasing the subscriptions here stops bus events from reaching views that no longer
        // exist. firstEventSubscription may already have been released by onNameUpdated.
        super.onDestroyView();
        unsubscribe(tranNameSubscription);
        unsubscribe(refreshSubscription);
        unsubscribe(firstEventSubscription);
    }
}

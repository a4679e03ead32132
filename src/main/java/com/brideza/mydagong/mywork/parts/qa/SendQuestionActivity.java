/*
 * Lets a signed-in user compose a question for a target named by the launch extras "eid" and
 * "name". The user types text, picks one of four category tabs (questionType 1 to 4) and attaches
 * up to 6 photos through GalleryFinal once camera and storage permissions are granted. Picked
 * paths collect in selectedPaths, are compressed on an AsyncTask and are then shown by
 * photoAdapter. The toolbar's right button passes text, adapter paths and type to
 * QuestionPresenter, which reports back through onSendResult. RxBus login and logout subscriptions
 * are opened in initData and released in onDestroy.
 */
package com.brideza.mydagong.mywork.parts.qa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.common.BaseActivity;
import com.brideza.mydagong.mywork.domain.event.LoginEvent;
import com.brideza.mydagong.mywork.domain.event.LogoutEvent;
import com.brideza.mydagong.mywork.domain.event.QuestionAskedEvent;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import frame.havery.com.ui.utils.ImageCompressor;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the QuestionView the presenter reports to, and as the callback target EasyPermissions
 * invokes after a permission request.
 */
public class SendQuestionActivity extends BaseActivity implements QuestionView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tb_feedback)
    WdToolBar tbFeedback;
    @BindView(R.id.send_activity_et_content)
    EditText send_activity_et_content;
    @BindView(R.id.send_activity_et_num)
    TextView send_activity_et_num;
    @BindView(R.id.send_activity_tv_type_bg)
    TextView send_activity_tv_type_bg;
    @BindView(R.id.send_activity_tv_type_eat)
    TextView send_activity_tv_type_eat;
    @BindView(R.id.send_activity_tv_type_gz)
    TextView send_activity_tv_type_gz;
    @BindView(R.id.send_activity_tv_type_zmz)
    TextView send_activity_tv_type_zmz;
    @BindView(R.id.send_activity_btn)
    TextView send_activity_btn;
    @BindView(R.id.send_activity_rv)
    GridView send_activity_rv;
    @BindView(R.id.send_activity_root)
    View send_activity_root;

    /**
     * Read from the "name" extra and shown as the toolbar title, so it must be read before
     * initViews sets the title.
     */
    private String targetName;
    /**
     * Read from the "eid" extra and sent as the question's target in sendQuestion.
     */
    private String targetId;
    /**
     * Starts at 1, which matches the first tab; widgetClick sets it to 1 to 4 and it is sent
     * unchanged with the question.
     */
    private int questionType = 1;
    private LoadingDialog loadingDialog;
    /**
     * Set true once user info is cached or fetched, and false when a logout event arrives.
     */
    private boolean loggedIn;
    private QuestionPresenter presenter;
    private ImageGridAdapter photoAdapter;

    /**
     * Stores eId under "eid" and name under "name", the same keys readArguments reads back.
     */
    public static void start(Context context, String eId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("eid", eId);
        bundle.putString("name", name);

        Intent intent = new Intent(context, SendQuestionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private Subscription loginSubscription;
    private Subscription logoutSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_question);
        // Must follow setContentView, because binding looks up the views in the layout it
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog while the window still exists, so a visible dialog is not left behind
        // when the activity goes.
        dismissLoading();
        // Unsubscribing drops the RxBus subscribers, which are inner classes holding this
        // activity, so no events reach a destroyed screen.
        if (!loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        if (!logoutSubscription.isUnsubscribed()) {
            logoutSubscription.unsubscribe();
        }
        super.onDestroy();

    }

    @Override
    protected void initData() {

        // Relies on the launch Intent carrying extras, as start builds them; readArguments calls
        // getString on the bundle directly.
        readArguments(getIntent().getExtras());

        loadingDialog = new LoadingDialog(this);

        // Fills the user state from the cache or a network fetch before the login and logout
        // subscriptions begin.
        loadUserInfo();

        subscribeLogin();

        subscribeLogout();

    }

    protected void initListeners() {
        tbFeedback.getmRightButton().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Checks the session at click time, so a login finished on LoginActivity counts at
                // once; text is trimmed and photo paths come from the adapter, meaning the
                // compressed copies.
                if (LoginManager.getInstance().isLoggedIn()) {
                    presenter.sendQuestion(targetId, send_activity_et_content.getText().toString().trim(), photoAdapter.getPhotoPaths(), questionType);
                } else {
                    gotoLogin();
                }
            }
        });

        photoAdapter.setOnPhotoRemoveListener(new ImageGridAdapter.OnPhotoRemoveListener() {
            @Override
            public void onPhotoRemoved(int position) {
                // The adapter's list is built from selectedPaths in the same order, so the removed
                // index names the same photo and the gallery's preselection stays in step.
                selectedPaths.remove(position);
            }
        });
    }

    /**
     * The add-photo button starts the permission-then-gallery flow; each tab stores its type
     * number and restyles the tabs.
     */
    @OnClick({R.id.send_activity_btn,
            R.id.send_activity_tv_type_bg, R.id.send_activity_tv_type_eat, R.id.send_activity_tv_type_gz, R.id.send_activity_tv_type_zmz})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.send_activity_btn:
                checkPermissionAndPick();
                break;
            case R.id.send_activity_tv_type_bg:
                questionType = 1;
                updateTypeTabs();
                break;
            case R.id.send_activity_tv_type_eat:
                questionType = 2;
                updateTypeTabs();
                break;
            case R.id.send_activity_tv_type_gz:
                questionType = 3;
                updateTypeTabs();
                break;
            case R.id.send_activity_tv_type_zmz:
                questionType = 4;
                updateTypeTabs();
                break;
        }
    }

    /**
     * Resets all four tabs to grey text and the grey outline, then highlights one; a questionType
     * other than 1, 2 or 3 highlights the fourth tab.
     */
    private void updateTypeTabs() {
        send_activity_tv_type_bg.setTextColor(getColorRes(R.color.colorText666));
        send_activity_tv_type_eat.setTextColor(getColorRes(R.color.colorText666));
        send_activity_tv_type_gz.setTextColor(getColorRes(R.color.colorText666));
        send_activity_tv_type_zmz.setTextColor(getColorRes(R.color.colorText666));
        send_activity_tv_type_bg.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        send_activity_tv_type_eat.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        send_activity_tv_type_gz.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        send_activity_tv_type_zmz.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        if (questionType == 1) {
            send_activity_tv_type_bg.setTextColor(getColorRes(R.color.colorAccent));
            send_activity_tv_type_bg.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else if (questionType == 2) {
            send_activity_tv_type_eat.setTextColor(getColorRes(R.color.colorAccent));
            send_activity_tv_type_eat.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else if (questionType == 3) {
            send_activity_tv_type_gz.setTextColor(getColorRes(R.color.colorAccent));
            send_activity_tv_type_gz.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else {
            send_activity_tv_type_zmz.setTextColor(getColorRes(R.color.colorAccent));
            send_activity_tv_type_zmz.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        }
    }

    /**
     * Opens the gallery only if both permissions are already held; otherwise it asks with request
     * code 100, which onPermissionsGranted matches to open the gallery later.
     */
    private void checkPermissionAndPick() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            openGallery();
        } else {
            EasyPermissions.requestPermissions(
                    this, "需要摄像头权限和读取图片权限", 100, permissions);
        }
    }

    /**
     * Passed to GalleryFinal when opening; galleryCallback does not check the code it gets back.
     */
    private final int galleryRequestCode = 321;
    /**
     * Original, uncompressed paths with no duplicates; passed to the gallery as the preselection
     * so earlier picks show as checked.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result changes nothing. New paths are appended only if absent; for
            // example [a] plus a pick of [a, b] gives [a, b], and the whole list is compressed
            // again as a copy, so the background task never reads the list the UI thread changes.
            if (resultList != null && resultList.size() > 0) {
                for (PhotoInfo photoInfo : resultList) {
                    if (!selectedPaths.contains(photoInfo.getPhotoPath())) {
                        selectedPaths.add(photoInfo.getPhotoPath());
                    }
                }
                new ImageCompressTask().execute(new ArrayList<String>(selectedPaths));
            }
        }

        // A failed or cancelled pick leaves the selection and grid unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    private void openGallery() {
        final int mutiSelectMaxSize = 6;
        // Allows at most 6 photos in total, with camera capture and preview on and editing off,
        // and preselects the current selectedPaths.
        final FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(mutiSelectMaxSize)
                .setSelected(selectedPaths);
        FunctionConfig functionConfig = builder.build();
        GalleryFinal.openGalleryMuti(galleryRequestCode, functionConfig, galleryCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //在任何Activivty中处理权限请求回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Resolves a color resource id to the ARGB int that setTextColor expects.
     */
    private int getColorRes(int colorId) {
        return getResources().getColor(colorId);
    }

    protected void readArguments(Bundle bundle) {
        targetId = bundle.getString("eid");
        targetName = bundle.getString("name");
    }

    /**
     * Creates the presenter and photo adapter before initListeners runs, since the listeners call
     * both; the title uses targetName, so arguments must already be read.
     */
    protected void initViews() {
        presenter = new QuestionPresenter(this, this);
        photoAdapter = new ImageGridAdapter(this, false);
        send_activity_rv.setAdapter(photoAdapter);
        tbFeedback.setVisibility(View.VISIBLE);
        tbFeedback.setMyTitleContent(targetName);
        tbFeedback.getTvTitleRight().setTextColor(Color.WHITE);

        send_activity_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 250, for example 12 characters gives "12/250字";
                // it updates after every edit.
                send_activity_et_num.setText(String.format("%s/250字", String.valueOf(s.length())));
            }
        });
        initListeners();
    }

    void subscribeLogin() {
        // A LoginEvent triggers a fresh fetch, so user info reflects the account just signed in.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                onLogin(loginEvent);
            }

            public void onLogin(LoginEvent loginEvent) {
                fetchUserInfo();
            }
        });
    }


    void subscribeLogout() {
        // A LogoutEvent clears the user info and marks the screen logged out, while the cached
        // bean is left in place.
        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                onLogout(logoutEvent);
            }

            public void onLogout(LogoutEvent logoutEvent) {
                setUserInfo(null, null);
                loggedIn = false;
            }
        });
    }

    /**
     * Does nothing when logged out. With a cached bean it uses it at once; otherwise fetchUserInfo
     * caches the bean and calls back here, and this second pass finds the cache and stops.
     */
    private void loadUserInfo() {
        if (LoginManager.getInstance().isLoggedIn()) {
            if (RecruitCacheManager.getInstance().getUserInfo() != null) {
                UserInfoResBean userInfoResBean = RecruitCacheManager.getInstance().getUserInfo();
                setUserInfo("" + userInfoResBean.getUserId(), userInfoResBean.getName());
                loggedIn = true;
            } else {
                fetchUserInfo();
            }
        }
    }

    public void setUserInfo(String userId, String userName) {

    }

    private void fetchUserInfo() {
        // Only errCode 0 with a non-null bean is accepted; any error leaves the state unchanged
        // and shows nothing.
        LoginManager.getInstance().getUserService().fetchUserInfo((errCode, message, bean) -> {
            if (errCode == 0 && bean != null) {
                loggedIn = true;
                RecruitCacheManager.getInstance().setUserInfo(bean);
                loadUserInfo();
            }
        });
    }


    ///////////////////////////////////EasyPermission回调////////////////////////////////////
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 100 opens the gallery, so other permission requests made through this
        // callback do not.
        if (requestCode == 100) {
            openGallery();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial sends the user to app settings; a plain denial does nothing, and
        // tapping the button asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //打开权限设置对话框
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    ///////////////////////UI触发需要的权限流程完成///////////////////////////

    public void gotoLogin() {
        // Opens login without finishing this screen, so the user returns to the draft after
        // signing in.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void dismissLoading() {
        // The null check covers calls before initData has made the dialog, such as onDestroy
        // running early.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSendResult(boolean success, String msg) {
        // Every result closes the loading dialog and shows the message; only success sets
        // RESULT_OK, posts QuestionAskedEvent for other subscribers and closes the screen.
        this.dismissLoading();
        showToast(msg);
        if (success) {
            setResult(RESULT_OK);
            QuestionAskedEvent event = new QuestionAskedEvent();
            RxBus.getInstance().post(event);
            finish();
        }
    }

    /**
     * 对所选照片做压缩处理。
     */
    class ImageCompressTask extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread, so the adapter may be changed safely here.
         */
        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            updateAdapter(strings);

        }

        @Override
        protected ArrayList<String> doInBackground(ArrayList<String>... paths) {
            // Runs off the UI thread, so the compression does not block the screen.
            return compressPaths(paths);
        }

        protected void updateAdapter(ArrayList<String> result) {
            super.onPostExecute(result);
            // Replaces the adapter's whole list with this result, so the grid always matches the
            // latest full selection.
            photoAdapter.setPhotoPaths(result);
        }

        /**
         * Uses only the first list passed in; a null list gives an empty result. If
         * ImageCompressor throws NullPointerException, the original path is kept, so the output
         * stays the same length and order as the input and indices still match selectedPaths.
         */
        @NonNull
        protected ArrayList<String> compressPaths(@NonNull ArrayList<String>... paths) {
            ArrayList<String> result = new ArrayList<>();
            if (paths[0] != null) {
                for (String path : paths[0]) {
                    try {
                        String compressed = ImageCompressor.compress(path);
                        result.add(compressed);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        result.add(path);
                    }
                }
            }
            return result;
        }
    }
}

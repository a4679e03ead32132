/*
 * Profile screen that shows the user's name, phone, avatar and app version, and routes taps to
 * login, photo picking, account details, an about page, an update check and logout.
 * initViewsAndEvents builds the login dialog, the image loader and MyPresenterImpl, then asks the
 * presenter for version and user info. The presenter answers through the MyView setters, including
 * isLogin, which gates the account taps. Bus events for login, logout and photo upload refetch
 * user info and toggle the logout row. A picked photo is shown at once, compressed off the UI
 * thread by CompressImageAsynTask, and then passed to modifyPhoto.
 */
package com.brideza.mydagong.mywork.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.WebActivity;
import com.brideza.mydagong.mywork.activity.WithdrawActivity;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.result.VersionResult;
import com.brideza.mydagong.mywork.presenter.MyPresenter;
import com.brideza.mydagong.mywork.presenter.impl.MyPresenterImpl;
import com.brideza.mydagong.mywork.view.MyView;

import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.utils.AppUtils;
import frame.havery.com.ui.utils.BitmapUtil;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.viewbind.BindView;
import frame.havery.com.ui.widget.other.SettingItem;

import java.io.File;
import java.util.List;

import rx.Observer;

public class MyFragment extends BaseLazyFragment<MyPresenter> implements MyView {
    /**
     * Request code handed to GalleryFinal for the single-photo pick. The result callback below
     * does not check the code it gets back.
     */
    private final static int PHOTO_CODE = 123;
    /**
     * The ids marked click = true are the ones widgetClick switches on. The header, name and phone
     * views below are display-only.
     */
    @BindView(id = R.id.fragment_my_me, click = true)
    private View fragment_my_me;
    @BindView(id = R.id.fragment_my_si_infomation, click = true)
    private SettingItem fragment_my_si_infomation;
    @BindView(id = R.id.fragment_my_si_about, click = true)
    private SettingItem fragment_my_si_about;
    @BindView(id = R.id.fragment_my_si_update, click = true)
    private SettingItem fragment_my_si_update;
    @BindView(id = R.id.fragment_my_si_modify_phone, click = true)
    private SettingItem fragment_my_si_modify_phone;
    @BindView(id = R.id.fragment_my_si_login_out, click = true)
    private SettingItem fragment_my_si_login_out;
    private LoginAndRegisterDialog loginAndRegisterDialog;
    /**
     * Set only through the isLogin view callback and false until then, so before the presenter
     * reports, each gated tap opens the login dialog instead.
     */
    private boolean isLogin;

    @BindView(id = R.id.fragment_my_iv_header)
    private ImageView fragment_my_iv_header;
    @BindView(id = R.id.fragment_my_tv_name)
    private TextView fragment_my_tv_name;
    @BindView(id = R.id.fragment_my_tv_phone)
    private TextView fragment_my_tv_phone;

    private ImageLoaderTools imageLoaderTools;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.fragment_my_me:
                // Changing the avatar needs an account. Without one, the login dialog opens and
                // the gallery is never shown.
                if (!isLogin) {
                    showLogin();
                    return;
                }
                // Camera, editing, rotation and a forced square crop are all requested, so the
                // user cannot skip cropping the picked photo.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setForceCrop(true)
                        .build();
                // The outcome arrives in mOnHanlderResultCallback, which displays the photo and
                // starts compression.
                GalleryFinal.openGallerySingle(PHOTO_CODE, functionConfig, mOnHanlderResultCallback);

                break;
            case R.id.fragment_my_si_infomation:
                if (!isLogin) {
                    showLogin();
                    return;
                }
                readyGo(WithdrawActivity.class);
                break;
            case R.id.fragment_my_si_about:
                // The title and URL reach WebActivity under the keys web_title and web_url. This
                // row needs no login.
                Bundle bundle = new Bundle();
                bundle.putString("web_title", mContext.getString(R.string.about));
                bundle.putString("web_url", mContext.getString(R.string.about_uri));
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.fragment_my_si_update:
                // Open to logged-out users too. Any update prompt comes back through
                // setVersionDetail.
                mPresenter.checkVersion();
                break;
            case R.id.fragment_my_si_login_out:
                if (!isLogin) {
                    showLogin();
                    return;
                }
                // The presenter's loginOut runs only after the user confirms. Cancel has no
                // callback, so it just closes the dialog. The logout row is hidden later, when an
                // event_login_out bus event arrives.
                new EasyDialog.Builder<>(mContext)
                        .title("提示")
                        .content("你确认要退出当前账号吗？")
                        .positiveText("确认退出")
                        .onPositive(new EasyDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                                mPresenter.loginOut();
                            }
                        }).negativeText("取消").show();

                break;
        }
    }

    @Override
    public void showLogin() {
        super.showLogin();
        // Relies on initViewsAndEvents having created the dialog, so it must not be called before
        // the views are set up.
        loginAndRegisterDialog.show();
    }

    /**
     * The lazy-visibility hooks are left empty, and all loading happens once in
     * initViewsAndEvents.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // No view is given for the base fragment's loading overlay.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        loginAndRegisterDialog = new LoginAndRegisterDialog(getContext());
        imageLoaderTools = ImageLoaderTools.getInstance(mContext);
        // The presenter is created here, so it has to exist before the getVersion and getUserInfo
        // calls that follow and before any click reaches mPresenter.
        mPresenter = new MyPresenterImpl(this, mContext);
        mPresenter.getVersion();
        mPresenter.getUserInfo();

        // Reads isLogin right after requesting user info. If the presenter reports the login state
        // later, only the bus events below change the row's visibility.
        if (isLogin) {
            fragment_my_si_login_out.setVisibility(View.VISIBLE);
        } else {
            fragment_my_si_login_out.setVisibility(View.GONE);
        }

        // Listens on the shared RxBus for MessageEventEntity posts. onError and onCompleted do
        // nothing, and the subscription is handed to addViewSubscription.
        addViewSubscription(RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Observer<MessageEventEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MessageEventEntity messageEventEntity) {
                // Each recognised event refetches user info. Login also shows the logout row,
                // logout hides it, and a photo upload only refreshes the data. Other event names
                // are ignored.
                if (messageEventEntity.getEventName().equals("event_login")) {
                    mPresenter.getUserInfo();
                    fragment_my_si_login_out.setVisibility(View.VISIBLE);
                } else if (messageEventEntity.getEventName().equals("event_login_out")) {
                    mPresenter.getUserInfo();
                    fragment_my_si_login_out.setVisibility(View.GONE);
                } else if (messageEventEntity.getEventName().equals("event_upload_photo")) {
                    mPresenter.getUserInfo();
                }
            }
        }));


    }

    @Override
    public void setUserName(String userName) {
        fragment_my_tv_name.setText(userName);
    }

    @Override
    public void setUserMobile(String userMobile) {
        fragment_my_tv_phone.setText(userMobile);
    }

    @Override
    public void setUserPhoto(String userPic) {
        imageLoaderTools.displayImage(userPic, fragment_my_iv_header);
    }

    @Override
    public void isLogin(boolean isLogin) {
        // Only stores the flag. No view changes here, so the logout row depends on
        // initViewsAndEvents and the bus events.
        this.isLogin = isLogin;
    }

    @Override
    public void setVersionName(String versionName) {
        // The version string becomes the label of the update row.
        fragment_my_si_update.setSettingName(versionName);
    }

    @Override
    public void setVersionDetail(final VersionResult versionDetail) {
        // The title appends the short version to the prompt and the body shows the change log
        // left-aligned. Confirming passes the download URL to AppUtils, and the later button has
        // no callback.
        new EasyDialog.Builder<>(mContext)
                .title("发现新版本" + versionDetail.getVersionShort())
                .contentGravity(Gravity.LEFT)
                .content(versionDetail.getChangeLog())
                .positiveText("马上升级")
                .negativeText("稍后升级")
                .onPositive(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        AppUtils.downLoadingAppToDownLoadManager(versionDetail.getDownLoadUrl(), mContext);
                    }
                }).show();
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used. A null or empty list leaves the avatar unchanged, and
            // failures are ignored.
            if (resultList != null && resultList.size() > 0) {
                final String filePath = resultList.get(0).getPhotoPath();
                // The local file is shown before compression and upload, so the header shows the
                // pick even if the upload later fails.
                imageLoaderTools.displayImage(filePath, fragment_my_iv_header);
                // An AsyncTask instance runs only once, so each pick creates a new task.
                new CompressImageAsynTask().execute(filePath);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * As a non-static inner class, it calls the fragment's presenter and loading-dialog helpers
     * directly. It turns one path into a compressed path and then triggers the upload.
     */
    class CompressImageAsynTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog opens before the background work and is closed in onPostExecute.
            showDialogLoading("正在处理图片...");
        }

        /**
         * 该方法运行在UI线程当中,并且运行在UI线程当中 可以对UI空间进行设置
         */
        @Override
        protected void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            hideDialogLoading();
            // A null result means no path was given or compression returned none, and in that case
            // nothing is uploaded.
            if (filePath != null) {
                mPresenter.modifyPhoto(new File(filePath));
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String path = null;
            // Only the first argument is used, and a null path skips compression.
            if (params[0] != null) {
                // The returned string is used as the file path handed to modifyPhoto.
                path = BitmapUtil.compressImage(params[0]);
            }
            return path;
        }
    }


}

/*
 * Drives the "my" tab, which shows the user's name, phone, avatar and app version along with
 * settings entries. initViewsAndEvents blurs the header background, creates the presenter and asks
 * it for version and user info. The presenter answers through the setters, isLogin and
 * setVersionDetail. The isLogin field gates the click handlers: while it is false, most entries
 * open the login dialog instead. Bus events for login, logout and photo upload fetch the user info
 * again. Changing the avatar goes from the gallery picker to photoCallback, then
 * CompressPhotoTask, then presenter.modifyPhoto.
 */
package com.brideza.mydagong.mywork.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.SubsidyListActivity;
import com.brideza.mydagong.mywork.activity.WebActivity;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.MyPresenter;
import com.brideza.mydagong.mywork.presenter.impl.MyPresenterImpl;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.result.VersionResult;
import com.brideza.mydagong.mywork.view.MyView;

import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.utils.DeviceUtils;
import frame.havery.com.ui.utils.ImageCompressor;
import frame.havery.com.ui.utils.ImageHelper;
import frame.havery.com.ui.utils.ScreenUtils;
import frame.havery.com.ui.viewbind.BindView;
import frame.havery.com.ui.widget.other.SettingItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.Subscriber;

/**
 * 我的 碎片
 */

public class MySingleFragment extends BaseLazyFragment<MyPresenter> implements MyView {

    /**
     * photoCallback checks this code so it only acts on gallery results it requested itself.
     */
    private final static int REQUEST_CODE_GALLERY = 123;
    @BindView(id = R.id.fragment_my_si_about, click = true)private SettingItem aboutItem;
    @BindView(id = R.id.fragment_my_si_modify, click = true)private SettingItem modifyItem;
    @BindView(id = R.id.fragment_my_si_update, click = true)private SettingItem updateItem;
    @BindView(id = R.id.fragment_my_si_login_out, click = true)private SettingItem logoutItem;
    @BindView(id = R.id.fragment_my_tv_name)private TextView nameText;
    @BindView(id = R.id.fragment_my_tv_mobile)private TextView mobileText;
    @BindView(id = R.id.fragment_my_iv_header)
    private ImageView headerImage;
    @BindView(id = R.id.fragment_my_me, click = true)private View meView;
    @BindView(id = R.id.fragment_my_tv_modify_header,click = true)private TextView modifyHeaderText;
    @BindView(id = R.id.fragment_my_iv_header_bg)private ImageView headerBgImage;

    /**
     * Only the presenter's isLogin callback sets this field, and it starts false.
     */
    private boolean isLogin;
    /**
     * Shared across clicks. Each branch that uses it builds a new Bundle before filling it.
     */
    Bundle bundle;

    private LoginAndRegisterDialog loadingDialog;
    private ImageHelper imageLoader;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    protected void initListener() {

    }

    @Override
    protected void initViewsAndEvents() {
        initBackground();
        imageLoader=ImageHelper.getInstance(mContext);
        mPresenter =new MyPresenterImpl(this,mContext);
        mPresenter.getVersion();
        mPresenter.getUserInfo();
        // Reads isLogin as it stands right after getUserInfo is called. After that, the bus
        // handlers below show or hide the logout item.
        if(isLogin){
            logoutItem.setVisibility(View.VISIBLE);
        }else{
            logoutItem.setVisibility(View.GONE);
        }

        addViewSubscription(RxBus.getDefault()
                .take(MessageEventEntity.class)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onEventMessage((MessageEventEntity) o);
                    }
                    public void onEventMessage(MessageEventEntity messageEvent) {
                        // Every branch refreshes the user info. Login and logout also toggle the
                        // logout entry to match the new state.
                        if (messageEvent.getEventName().equals("event_login")) {
                            mPresenter.getUserInfo();
                            logoutItem.setVisibility(View.VISIBLE);
                        }
                        else if(messageEvent.getEventName().equals("event_login_out")){
                            mPresenter.getUserInfo();
                            logoutItem.setVisibility(View.GONE);
                            // The prompt replaces the phone number at once, and a later
                            // setUserMobile from getUserInfo can overwrite it.
                            mobileText.setText("注册成为会员,享受更多服务");
                        }else if(messageEvent.getEventName().equals("event_upload_photo")){
                            mPresenter.getUserInfo();
                        }
                    }
                }));

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch(v.getId()){
            case R.id.fragment_my_me:
                // When the user is logged in, tapping the profile area does nothing.
                if(!isLogin){
                    showLoadingDialog();
                }
                break;
            case R.id.fragment_my_tv_modify_header:
                if(!isLogin){
                    showLoadingDialog();
                }else{
                    // Opens a single-photo picker with the camera enabled and a forced square
                    // crop. The result arrives in photoCallback under REQUEST_CODE_GALLERY.
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY,new FunctionConfig.Builder().setEnableCamera(true).setEnableEdit(true).setEnableCrop(true).setEnableRotate(true).setCropSquare(true).setForceCrop(true).build(), photoCallback);
                }
                break;
            case R.id.fragment_my_si_modify:
                if(!isLogin){
                    showLoadingDialog();
                }else{
                    bundle = new Bundle();
                    bundle.putInt("subsidy_type",2);
                    readyGo(SubsidyListActivity.class,bundle);
                }

                break;
            // The about page and the version check below need no login. Every other entry falls
            // back to the login dialog.
            case R.id.fragment_my_si_about:
                bundle = new Bundle();
                bundle.putString("web_title",mContext.getString(R.string.about));
                bundle.putString("web_url",mContext.getString(R.string.about_uri));
                readyGo(WebActivity.class,bundle);
                break;
            case R.id.fragment_my_si_update:
                mPresenter.checkVersion();
                break;
            case R.id.fragment_my_si_login_out:
                if(!isLogin){
                    showLoadingDialog();
                }else{
                    // Logout happens only on the positive button. Cancelling just closes the
                    // dialog.
                    new EasyDialog.Builder<>(mContext)
                            .title("提示")
                            .content("你确认要退出当前账号吗？")
                            .positiveText("确认退出")
                            .onPositive(new EasyDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                                    mPresenter.loginOut();
                                }
                            })
                            .negativeText("取消")
                            .show();
                }
                break;
        }
    }

    public void showLoadingDialog() {
        // Each call builds a new dialog rather than reusing the previous one.
        loadingDialog=new LoginAndRegisterDialog(getContext());
        loadingDialog.show();
    }

    /**
     * Takes the picked photo's path, compresses the image off the main thread and hands the
     * compressed file's path back on the main thread. The Object progress type is never published.
     */
    class CompressPhotoTask extends AsyncTask<String,Object,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialogLoading("正在处理图片...");
        }

        @Override
        protected String doInBackground(String... path) {
            return compressPhoto(path);
        }

        @Override
        protected void onPostExecute(String path) {
            onPhotoProcessed(path);
        }

        /**
         * Hides the loading dialog opened in onPreExecute. If compression returned null, no upload
         * happens, and the header keeps the preview loaded in photoCallback.
         */
        protected void onPhotoProcessed(String path){
            super.onPostExecute(path);
            hideDialogLoading();
            if(path!=null){
                MyPresenter m=mPresenter;
                m.modifyPhoto(new File(path));
            }
        }

        protected String compressPhoto(String... path){
            // Only the first path is used, and a null path gives null without calling the
            // compressor.
            return path[0]!=null? ImageCompressor.compress(path[0]):null;
        }

    }

    private GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback(){

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (reqeustCode == REQUEST_CODE_GALLERY) {
                // Only the first picked photo counts. It is shown in the header before
                // compression, so the new avatar appears before the upload finishes.
                if (resultList != null&&resultList.size()>0) {
                    String path=resultList.get(0).getPhotoPath();
                    imageLoader.loadImage(path,headerImage);
                    new CompressPhotoTask().execute(path);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    public void setUserName(String nickname) {
        nameText.setText(nickname);
    }

    @Override
    public void setUserMobile(String mobile) {
        mobileText.setText(mobile);
    }

    @Override
    public void setUserPhoto(String url) {
        imageLoader.loadImage(url, headerImage);
    }

    @Override
    public void isLogin(boolean isLogin) {
        this.isLogin=isLogin;
    }

    @Override
    public void setVersionName(String name) {
        updateItem.setSettingName(name);
    }

    @Override
    public void setVersionDetail(final VersionResult version) {
        // The title adds the short version name to the prompt, and the change log fills the body.
        new EasyDialog.Builder<>(mContext)
                .title("发现新版本" + version.getVersionShort())
                .contentGravity(3)
                .content(version.getChangeLog())
                .positiveText("马上升级")
                .negativeText("稍后升级")
                .onPositive(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        // Starts the download from the version's URL only when "upgrade now" is
                        // tapped.
                        DeviceUtils.download(version.getDownLoadUrl(),mContext);
                    }
                }).show();
    }

    private void initBackground() {
        // Decodes the raw background image and closes the stream, ignoring any error on close. It
        // then blurs the bitmap with radius 10.
        InputStream inputStream = getContext().getResources()
                .openRawResource(R.raw.my_center_background);
        BitmapDrawable bd = new BitmapDrawable(inputStream);
        Bitmap bg = bd.getBitmap();
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        Bitmap bitmap = ImageCompressor.blur(mContext, bg, 10);
        headerBgImage.setImageBitmap(bitmap);
        // The height comes from the screen width. For example, a width of 1080 gives a header 360
        // pixels tall at full width.
        int imageHeight = ScreenUtils.screenWidth;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight / 3);
        headerBgImage.setLayoutParams(params);
    }
}

/*
 * Lets the user pick one image from the gallery, crop it to 16:9 and compress it, then preview it
 * with an option to delete it. Tapping the picture asks for camera and storage permissions through
 * checkpermissions. The base class reports the outcome to checkAllPermissionRequltAndReqcode,
 * which opens the PictureSelector gallery. MeOnResultCallbackListener then stores the compressed
 * file path in the shared field path and shows the preview and the delete icon. The delete click
 * resets path and the preview.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.presenter.ReUpDateHistoryPresenter;
import com.brideza.mydagong.mywork.home.mine.selectimg.GlideEngine;
import com.brideza.mydagong.mywork.home.mine.view.ReUpDateHistoryView;
import com.brideza.mydagong.mywork.utils.PictureSelectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReUpDateHistoryActivity extends BaseMvpActivity<ReUpDateHistoryView, ReUpDateHistoryPresenter> implements ReUpDateHistoryView {


    /**
     * Each field is looked up as a required view, so a layout without one of these ids fails
     * during binding rather than leaving the field null.
     */
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.et_input)
    public EditText mEtInput;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.iv_pic)
    public YLCircleImageView mIvPic;
    @BindView(R.id.iv_del)
    public ImageView mIvDel;
    @BindView(R.id.rb_cq)
    public RadioButton mRbCq;
    @BindView(R.id.rb_cf)
    public RadioButton mRbCf;
    @BindView(R.id.rb_zs)
    public RadioButton mRbZs;
    @BindView(R.id.rg_type)
    public RadioGroup mRgType;
    @BindView(R.id.bt_submit)
    public Button mBtSubmit;

    @Override
    public ReUpDateHistoryPresenter createPresenter() {
        return new ReUpDateHistoryPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_re_up_date_history;
    }

    /**
     * Turns on back navigation and sets the title "重新上传" (re-upload) through the base class
     * toolbar helper.
     */
    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("重新上传");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
    }

    @Override
    protected void dealClickAction(View view) {

    }


    /**
     * 图片上传
     */
    String path = "";

    /**
     * The request code is not checked, since this screen only asks with code 1. The selector is
     * set to multiple mode, but setMaxSelectNum(1) caps it at one image. GIFs are excluded, and
     * each pick passes through the crop engine (16:9 aspect) and the compress engine before the
     * result reaches the listener.
     */
    @Override
    public void checkAllPermissionRequltAndReqcode(boolean isRequiredPermissionOpen, int reqcode) {
        if (isRequiredPermissionOpen) {
            PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(PictureSelectUtils.newInstance(this).getImageFileCompressEngine())
                    .isAutoVideoPlay(false)
                    .isLoopAutoVideoPlay(false)
                    .isPageSyncAlbumCount(true)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)//多选or单选
                    .setLanguage(LanguageConfig.CHINESE)
                    .isPreviewImage(true)
                    .setMaxSelectNum(1)
                    .isGif(false)
                    .setCropEngine(PictureSelectUtils.newInstance(this).getImageFileCropEngine(16, 9, false))//裁剪的宽高
                    .forResult(new MeOnResultCallbackListener());
        } else {
            // A denied permission only shows a failure HUD ("权限未开启", permission not enabled). The
            // gallery is not opened.
            showFailedHUD("权限未开启");
        }
    }

    /**
     * Receives the selector's result list and moves the compressed path into the activity's state.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Each item overwrites path, so with several items the last one wins. With the
            // one-item cap there is a single pass.
            for (LocalMedia media : result) {
                // The selector can report a size of 0. The real width and height are then read
                // from the file, using the image or video reader chosen by MIME type. Other types
                // keep 0.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageSize = MediaUtils.getImageSize(getContext(), media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoSize = MediaUtils.getVideoSize(getContext(), media.getPath());
                        media.setWidth(videoSize.getWidth());
                        media.setHeight(videoSize.getHeight());
                    }
                }
                // These lines only log the crop, compress and original details of each item for
                // debugging. They do not affect path.
                KLog.i(TAG, "是否裁剪:" + media.isCut());
                KLog.i(TAG, "裁剪路径:" + media.getCutPath());
                KLog.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                KLog.i(TAG, "文件名: " + media.getFileName());
                KLog.i(TAG, "是否压缩:" + media.isCompressed());
                KLog.i(TAG, "压缩:" + media.getCompressPath());
                KLog.i(TAG, "初始路径:" + media.getPath());
                KLog.i(TAG, "绝对路径:" + media.getRealPath());
                KLog.i(TAG, "是否开启原图:" + media.isOriginal());
                KLog.i(TAG, "原图路径:" + media.getOriginalPath());
                KLog.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                KLog.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                KLog.i(TAG, "压缩后文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(new File(media.getCompressPath()).length()));

                // Keeps the compressed copy rather than the original, so the preview and later use
                // point at the smaller file.
                path = media.getCompressPath();
            }

            // The preview and the delete icon are views, so their update is posted to the UI
            // thread whatever thread delivers the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIvPic.setImageURI(Uri.fromFile(new File(path)));

                    // The delete icon only appears once an image is present. The iv_del branch
                    // hides it again.
                    mIvDel.setVisibility(View.VISIBLE);

                    KLog.i(TAG, "压缩后文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(new File(path).length()));
                }
            });
        }

        @Override
        public void onCancel() {
            // Cancelling leaves any earlier path and preview untouched.
            KLog.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Dispatches the three bound clicks by view id.
     */
    @OnClick({R.id.iv_pic, R.id.iv_del, R.id.bt_submit})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.CAMERA);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Request code 1 comes back through checkAllPermissionRequltAndReqcode, which
                // opens the gallery only if every listed permission was granted.
                checkpermissions(list, 1);
                break;
            case R.id.iv_del:
                // Resource id 0 clears the drawable. Resetting path keeps the state in step with
                // the now empty preview.
                mIvPic.setImageResource(0);
                path = "";
                mIvDel.setVisibility(View.GONE);
                break;
            case R.id.bt_submit:
                break;
        }
    }
}

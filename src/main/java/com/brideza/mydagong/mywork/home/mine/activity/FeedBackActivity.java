/*
 * Lets a user write feedback, pick one of five feedback types and attach up to three images, then
 * sends it all through the presenter. initializeViewsAndData builds the toolbar, the type grid and
 * the image grid. The image grid's add action asks for camera and storage permissions, and an
 * all-granted result opens the gallery picker, whose result replaces the adapter's image list.
 * submit later reads selectType and that image list: it uploads the images by compressed path and
 * calls feedBack from the upload callback, or calls feedBack at once with an empty list when there
 * are no images.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.permissionx.guolindev.PermissionX;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.ui.manager.PicSelectFullyGridLayoutManager;
import com.tt.baselib.utils.SnackBarUtil;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.adapter.FeedBackTypeAdapter;
import com.brideza.mydagong.mywork.home.mine.adapter.GridImageAdapter;
import com.brideza.mydagong.mywork.home.mine.bean.FeedBackType;
import com.brideza.mydagong.mywork.home.mine.presenter.FeedBackPresenter;
import com.brideza.mydagong.mywork.home.mine.selectimg.CustomLoadingDialog;
import com.brideza.mydagong.mywork.home.mine.selectimg.GlideEngine;
import com.brideza.mydagong.mywork.home.mine.view.FeedBackView;
import com.brideza.mydagong.mywork.utils.PictureSelectUtils;
import com.brideza.mydagong.mywork.utils.UploadFileUtil;
import com.brideza.networklib.pojo.zxzp.res.FeedBackRes;
import com.brideza.networklib.pojo.zxzp.res.FeedbackHisRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements FeedBackView itself, so feedBackSuccess and showFaild below are where a submission
 * ends, with a HUD replacing the loading one.
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_feedbackhistory)
    public TextView tv_feedbackhistory;

    GridImageAdapter mAdapter;

    /**
     * Opens the gallery for images only. Because this is never the audio type, the zoom-effect
     * condition in the preview call is always true.
     */
    int chooseMode = SelectMimeType.ofImage();

    /**
     * Backing list handed to GridImageAdapter when it is built; the picker result clears and
     * refills the adapter's data rather than creating a new adapter.
     */
    final List<LocalMedia> mData = new ArrayList<>();

    /**
     * Cap passed to the gallery picker. It matches the adapter's setSelectMax(3), and onResult
     * compares against the adapter's value, so change the two together.
     */
    int maxPicCount = 3;
    /**
     * Id of the checked feedback type sent with the submission. It starts at 1 because the first
     * type is created checked, and each type click overwrites it.
     */
    int selectType = 1;

    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;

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
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.et_input)
    public EditText mEtInput;
    @BindView(R.id.bt_submit)
    public Button mBtSubmit;
    @BindView(R.id.rv_type)
    public RecyclerView mRvType;
    /**
     * imageEngine and selectorStyle are both assigned in initSelectImg, so neither picker can be
     * opened before initializeViewsAndData has run.
     */
    ImageEngine imageEngine;
    PictureSelectorStyle selectorStyle;

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("\u610f\u89c1\u53cd\u9988");
        getPresenter().initAliyunOss();
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initRadioAdapter();
        initSelectImg();
    }

    private void initSelectImg() {
        // Builds selectorStyle first because both the preview click handler and the gallery launch
        // pass it to the picker.
        initStyle();
        PicSelectFullyGridLayoutManager manager = new PicSelectFullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations keeps a cell from cross-fading when it is rebound; the
        // step is skipped when the RecyclerView has no animator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // A span count of 4 matches the layout manager's four columns; the spacing is 8dp
        // converted to pixels, with no spacing on the outer edges.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), mData);
        // Matches maxPicCount. onResult compares the size of the picker result against this
        // adapter maximum.
        mAdapter.setSelectMax(3);
        mRecyclerView.setAdapter(mAdapter);
        imageEngine = GlideEngine.createGlideEngine();
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a full-screen preview at the tapped position over the adapter's current
                // list. Deletions made there come back through MyExternalPreviewEventListener,
                // which removes the item from the grid.
                PictureSelector.create(FeedBackActivity.this)
                        .openPreview()
                        .setImageEngine(imageEngine)
                        .setSelectorUIStyle(selectorStyle)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .setCustomLoadingListener(context -> new CustomLoadingDialog(context))
                        .isPreviewZoomEffect(chooseMode != SelectMimeType.ofAudio(), mRecyclerView)
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            /**
             * del pic
             * @param v
             * @param position
             */
            @Override
            public void onItemDelClick(View v, int position) {
                ArrayList<LocalMedia> imgs = mAdapter.getData();
                for (int i = 0; i < imgs.size(); i++) {
                    KLog.i(TAG, imgs.get(i).getCompressPath());
                }
            }

            @Override
            public void openPicture() {
                // Shows a snackbar explaining camera use when it is not yet granted, or clears the
                // snackbar when it is. Either way all three permissions are then requested. The
                // result handler never examines request code 1.
                if (PermissionX.isGranted(FeedBackActivity.this, Manifest.permission.CAMERA)) {
                    SnackBarUtil.dismiss();
                } else {
                    SnackBarUtil.show(FeedBackActivity.this, mToolbarCustomer,
                            "\u76f8\u673a\u6743\u9650\u4f7f\u7528\u8bf4\u660e:",
                            "\u7528\u4e8e\u62cd\u7167\u3001\u5f55\u5236\u89c6\u9891\u7b49\u573a\u666f");
                }
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.CAMERA);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                checkpermissions(permissionList, 1);
            }
        });
    }

    /**
     * style
     */
    private void initStyle() {
        selectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setPreviewDisplaySelectGallery(true);
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_53575e));
        selectMainStyle.setSelectNormalText(getString(R.string.ps_send));
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        selectMainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(getContext(), 52));
        selectMainStyle.setPreviewSelectText(getString(R.string.ps_select));
        selectMainStyle.setPreviewSelectTextSize(14);
        selectMainStyle.setPreviewSelectTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        selectMainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(getContext(), 6));
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        selectMainStyle.setSelectText(getString(R.string.ps_send_num));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_black));
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        selectMainStyle.setAdapterItemIncludeEdge(false);
        // title bar
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        // bottom navigation bar
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        // The three sub-styles are attached only after they are fully configured; PictureSelector
        // reads them from selectorStyle when a picker opens.
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
    }

    @Override
    public void feedBackSuccess(FeedBackRes res) {
        showSuccessHUD("\u53cd\u9988\u6210\u529f");
        // Closes the screen 1500 ms after the success HUD so the message stays visible briefly.
        finishDelayed(1500);
    }

    @Override
    public void showFaild(String msg) {
        showFailedHUD(msg);
    }

    private void initRadioAdapter() {
        // Five fixed types with ids 1 to 5. Only the first starts checked, which matches the
        // initial selectType of 1.
        List<FeedBackType> list = new ArrayList<>();
        list.add(new FeedBackType(1, "\u610f\u89c1\u548c\u5efa\u8bae", true));
        list.add(new FeedBackType(2, "\u4ea7\u54c1\u529f\u80fd", false));
        list.add(new FeedBackType(3, "\u7ecf\u7eaa\u4eba\u95ee\u9898", false));
        list.add(new FeedBackType(4, "\u5410\u69fd\u548c\u6295\u8bc9", false));
        list.add(new FeedBackType(5, "\u5176\u4ed6", false));

        // Three columns, so the five types lay out as a row of 3 and a row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvType.setLayoutManager(layoutManager);
        FeedBackTypeAdapter sectionAdapter = new FeedBackTypeAdapter(list);
        mRvType.setAdapter(sectionAdapter);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // only the clicked type stays checked
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChecked(true);
                    } else {
                        list.get(i).setChecked(false);
                    }
                }
                // Example: tapping position 2 leaves only the third type checked and sets
                // selectType to its id, 3. setNewData then rebinds the list so the previous check
                // mark clears.
                selectType = list.get(position).getId();
                sectionAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_feed_back;
    }

    /**
     * Permission result: opens the gallery when all permissions were granted.
     *
     * @param isAllGranted
     * @param requestCode
     */
    @Override
    public void checkAllPermissionRequltAndReqcode(boolean isAllGranted, int requestCode) {
        SnackBarUtil.dismiss();
        // Any all-granted result opens the gallery, because requestCode is not checked. The
        // current adapter list is passed as preselected data, so reopening keeps earlier picks
        // checked. The picker returns the whole selection, capped at maxPicCount, and onResult
        // swaps it in.
        if (isAllGranted) {
            PictureSelector.create(getContext())
                    .openGallery(chooseMode)
                    .setImageEngine(imageEngine)
                    .setSelectorUIStyle(selectorStyle)
                    .setCompressEngine(PictureSelectUtils.newInstance(this).getImageFileCompressEngine())
                    .isAutoVideoPlay(false)
                    .isLoopAutoVideoPlay(false)
                    .isPageSyncAlbumCount(true)
                    .setCustomLoadingListener(context -> new CustomLoadingDialog(context))
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setLanguage(LanguageConfig.CHINESE)
                    .isPreviewImage(true)
                    .setMaxSelectNum(maxPicCount)
                    .isGif(false)
                    .setSelectedData(mAdapter.getData())
                    .forResult(new MeOnResultCallbackListener());
        } else {
            showFailedHUD("\u6743\u9650\u672a\u6253\u5f00");
        }
    }

    /**
     * Receives the gallery selection. It fills in missing dimensions, logs each file, then
     * replaces the adapter's list with the result.
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            for (LocalMedia media : result) {
                // The picker can report 0 for width or height. For image or video mime types the
                // size is then read from the file itself; other types keep their zero dimensions.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                        media.setWidth(videoExtraInfo.getWidth());
                        media.setHeight(videoExtraInfo.getHeight());
                    }
                }
                // Diagnostic logging only. The last line measures the file at getCompressPath,
                // which is the same path submit later uploads.
                KLog.i(TAG, "\u6587\u4ef6\u540d: " + media.getFileName());
                KLog.i(TAG, "\u662f\u5426\u538b\u7f29:" + media.isCompressed());
                KLog.i(TAG, "\u538b\u7f29:" + media.getCompressPath());
                KLog.i(TAG, "\u521d\u59cb\u8def\u5f84:" + media.getPath());
                KLog.i(TAG, "\u7edd\u5bf9\u8def\u5f84:" + media.getRealPath());
                KLog.i(TAG, "\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal());
                KLog.i(TAG, "\u539f\u56fe\u8def\u5f84:" + media.getOriginalPath());
                KLog.i(TAG, "\u539f\u59cb\u5bbd\u9ad8: " + media.getWidth() + "x" + media.getHeight());
                KLog.i(TAG, "\u6587\u4ef6\u5927\u5c0f: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                KLog.i(TAG, "\u538b\u7f29\u540e\u6587\u4ef6\u5927\u5c0f: " + PictureFileUtils.formatAccurateUnitFileSize(new File(media.getCompressPath()).length()));
            }
            // The list swap runs on the UI thread because RecyclerView change notifications must
            // happen there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the new result fills the adapter's maximum, one extra position is
                    // reported removed. Example: 2 old images and 3 new ones remove 3 positions
                    // and then insert 3; 2 old and 2 new remove 2 and insert 2.
                    boolean isAdapterRefresh = result.size() == mAdapter.getSelectMax();
                    int oldSize = mAdapter.getData().size();
                    mAdapter.notifyItemRangeRemoved(0, isAdapterRefresh ? oldSize + 1 : oldSize);
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(result);
                    mAdapter.notifyItemRangeInserted(0, result.size());
                }
            });

        }

        @Override
        public void onCancel() {
            // Cancelling leaves the current images and the adapter unchanged.
            KLog.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Uploads the selected images, then submits the feedback.
     */
    private void submit() {
        // Rejects blank or whitespace-only text before any upload. The loading HUD shown by
        // onBindClick is replaced here by a failure HUD.
        if (TextUtils.isEmpty(mEtInput.getText().toString().trim())) {
            showFailedHUD("\u8bf7\u8f93\u5165\u53cd\u9988\u5185\u5bb9");
            return;
        }
        ArrayList<String> filesPath = new ArrayList<>();
        List<String> base64Strs = new ArrayList<>();
        ArrayList<LocalMedia> imgs = mAdapter.getData();
        // Uploads by compressed path, so each image must have gone through the compress engine set
        // in the gallery call. feedBack is then called from the upload callback, not from this
        // method.
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                filesPath.add(imgs.get(i).getCompressPath());
            }
            UploadFileUtil.getInstance(this).uploadFiles(filesPath, new UploadFileUtil.UploadFileLisenter() {
                @Override
                public void finish(List<String> base64Strs) {
                    KLog.i(TAG, base64Strs);
                    // Drops null or empty entries from the returned list, so only non-empty
                    // strings reach the presenter. For example, three entries with one empty one
                    // send two.
                    List<String> newStr = Stream.of(base64Strs)
                            .filter(s -> !TextUtils.isEmpty(s))
                            .collect(Collectors.toList());
                    getPresenter().feedBack(mEtInput.getText().toString().trim(), newStr, selectType);
                }
            });
        } else {
            // With no images, the presenter gets an empty list straight away.
            getPresenter().feedBack(mEtInput.getText().toString().trim(), new ArrayList<>(), selectType);
        }
    }

    /**
     * Reads an image file and encodes it as Base64.
     */
    public static String imageToBase64(String path) {
        // Returns null for an empty path. It also returns null when opening or reading throws,
        // because result is set only after the encode succeeds.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            // Sizes the buffer from available() and fills it with a single read call before
            // encoding.
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (
                Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not reading succeeded; a failure on close
            // is only printed.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    @OnClick({R.id.bt_submit, R.id.tv_feedbackhistory})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // The loading HUD goes up before validation, so the blank-text case in submit
                // covers it with a failure HUD.
                showLoadingHUD("\u63d0\u4ea4\u4e2d\u2026\u2026");
                submit();
                break;
            case R.id.tv_feedbackhistory:
                // Opens the feedback history in a routed web view screen, passing the title, page
                // path and query parameters as string extras.
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "\u5386\u53f2\u53cd\u9988")
                        .withString("path", "https://jobs.example/feedbackHistory")
                        .withString("params", "?isMobile=1")
                        .navigation();
                break;
        }
    }


    @Override
    public void getFeedbackHistoryDataSuccess(FeedbackHisRes res) {

    }

    @Override
    public void getFeedbackHistoryDataFaild(String msg) {

    }

    /**
     * Handles deletions from the external preview.
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            // Removes the item deleted in the preview from the adapter's data and notifies that
            // slot, so the grid keeps matching what the preview shows.
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }
}

/*
 * Runs a feedback form where the user types text and can attach up to five images, up to five
 * press-and-hold voice recordings and one video, then submits it. Listeners set in initListeners
 * fill the shared lists audioModels, imagePaths and videoModels, and each change calls
 * buttonStateBinder.refresh so the submit button follows the content. Recording is driven by
 * onRecordTouch, a one-second Timer whose ticks reach UiHandler on the main thread, and
 * AudioRecorder, whose playback callbacks come back through startPlayAnim and stopPlayAnim.
 * Text-only feedback goes to the presenter and ends in onFeedbackSubmitted. Feedback with
 * attachments waits 1.5 seconds, shows a receipt dialog and posts an OPDataSource on RxBus2 under
 * key 2004. Permissions are requested through EasyPermissions, and results return through
 * onRequestPermissionsResult.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnBtnClickL;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.ActivitySubscriber;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.AudioModel;
import com.brideza.mydagong.mywork.bean.OPDataSource;
import com.brideza.mydagong.mywork.bean.UpdateResBean;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.VideoModel;
import com.brideza.mydagong.mywork.common.config.FeatureSwitch;
import com.brideza.mydagong.mywork.callback.LoadingView;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.listener.AudioPlayListener;
import com.brideza.mydagong.mywork.main.FeedModule;
import com.brideza.mydagong.mywork.main.contract.FeedPresenter;
import com.brideza.mydagong.mywork.main.contract.FeedView;
import com.brideza.mydagong.mywork.main.feed.list.OpListActivity;
import com.brideza.mydagong.mywork.utils.ButtonStateBinder;
import com.brideza.mydagong.mywork.utils.DebouncedClickListener;
import com.brideza.mydagong.mywork.utils.AudioRecorder;
import com.brideza.mydagong.mywork.utils.ErrorCodeUtil;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.FileSizeFormatter;
import com.brideza.mydagong.mywork.utils.ImagePicker;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.PrefsUtils;
import com.brideza.mydagong.mywork.utils.StatusBarUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.ConfirmDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈界面
 */
public class OpinionFeedNewActivity extends BaseMvpActivity<FeedPresenter>
        implements LoadingView, FeedView, AudioPlayListener, EasyPermissions.PermissionCallbacks {
    /**
     * Seven views that initDotViews collects in this order into dotViews, which is handed to
     * AudioRecorder; they must be found in initViews before that list is built.
     */
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;
    private View viewFive;
    private View viewSix;
    private View viewSeven;
    private List<View> dotViews;
    /**
     * The hold-to-record target: onRecordTouch handles its touches, its on-screen bounds decide
     * between keeping and cancelling a recording, and its alpha drops to 0.5 while recording.
     */
    private View clickView;
    private WdToolBar toolbar;
    private EditText inputEdit;
    private LinearLayout callLayout;
    private Button submitButton;
    private LinearLayout addImgLayout;
    private TextView videoRecordText;
    private LinearLayout videoLayout;
    private AlMostRecyclerView imgRecycler;
    private View addImgDivider;
    private View clearView;
    private ImageView addImgButton;
    private AlMostRecyclerView audioRecycler;
    private ScrollView scrollView;
    private RelativeLayout soundLayout;
    private TextView lengthText;
    private RelativeLayout cancelAudioLayout;
    private ImageView videoThumb;
    private RelativeLayout countDownLayout;
    private TextView timeCountText;
    private LinearLayout bottomLayout;
    /**
     * updateRecordView takes 1, 2, 3 and 10, and updateRecordIcon takes 6, 7 and 8; they are case
     * labels, so each must stay a distinct constant within its switch.
     */
    private final int stateRecordReady = 1;
    private final int stateCancel = 2;
    private final int stateCountDown = 10;
    private final int stateStop = 3;
    private final int animStart = 6;
    private final int animStop = 7;
    /**
     * deleteAudio passes the literal 8 instead of this field, so changing this value means
     * changing that call too.
     */
    private final int stateHidden = 8;
    /**
     * Limit for one recording: from tick 50 UiHandler shows this value minus the elapsed seconds,
     * and once the count passes it the recording ends on its own.
     */
    private final int maxRecordSeconds = 60;
    /**
     * Request codes pair with these arrays: 9088 for camera and storage, 1 for audio, 9087 for
     * video; onPermissionsGranted handles only 9087.
     */
    protected String[] cameraStoragePermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected String[] audioPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    protected String[] videoPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Seconds counted by timer ticks for the current recording; reset to 0 by startRecordTimer and
     * when the limit is reached.
     */
    private int recordSeconds = 0;
    private int recordMode;
    /**
     * Set after the timer ends a recording on its own, so the MOVE and UP events left in that
     * gesture are ignored; cleared on the next ACTION_DOWN.
     */
    private boolean recordCancelled = false;

    /** 录音及播放 */
    private AudioRecorder audioRecorder;
    /**
     * Set on each ACTION_DOWN; reset to 0 only by discardRecording (while nothing has been kept)
     * and by deleteAudio; ACTION_DOWN tests it for 0 to pick the icon state.
     */
    private long recordStartTime;
    /**
     * Set by getRecordDurationText when a recording is kept; while it is still 0, discardRecording
     * also resets the start time and hides the record state.
     */
    private long recordEndTime;
    /**
     * Built with the activity itself; UiHandler holds it only through a weak reference.
     */
    private UiHandler uiHandler = new UiHandler(OpinionFeedNewActivity.this);
    /**
     * Fires on a background thread and only sends message 9, so all view work happens in UiHandler
     * on the main thread.
     */
    private Timer recordTimer;
    /**
     * File of the gesture in progress; MOVE and UP reuse it, so a cancel discards the same file
     * that recording started on.
     */
    private File currentRecordFile;
    /** 播放动画 */
    private AnimationDrawable currentAnimation;
    private AudioAdapter audioAdapter;

    /**
     * audioModels, imagePaths and videoModels are what the submit check reads, what the button
     * binder watches and what goes into OPDataSource; the adapters show audioModels and imagePaths
     * directly, so change them on the main thread and notify afterwards.
     */
    List<File> audioFiles = new ArrayList<>();
    List<AudioModel> audioModels = new ArrayList<>();
    List<String> imagePaths = new ArrayList<>();
    List<VideoModel> videoModels = new ArrayList<>();
    private OpImgAdapter imgAdapter;

    /**
     * Running number stamped on each new AudioModel; finishAudioRecord increments it and nothing
     * decrements it, so numbers are not reused: record three, delete the second, record again, and
     * the new one gets 4.
     */
    int audioCount = 0;
    private ButtonStateBinder buttonStateBinder;
    /**
     * Built in initViews with a limit of 5; after each add or delete the limit is reset to 5 minus
     * the images already held.
     */
    private ImagePicker photoPicker;

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(int error, String message, String detail) {
        super.showError(error, message, detail);
        // The failure's message is shown above and the page stays open with what was written; this
        // code also gets its own text.
        hideLoading();
        if (error == 990010) {
            ToastUtils.show(ErrorCodeUtil.createdErrorMsg(error, message));
        }

    }

    /**
     * Shown after the presenter reports a text-only submit; back and outside touches can't close
     * it, so its one button is the only way out, and that button also closes the page.
     */
    private void showSuccessDialog() {
        ConfirmDialog confirmDialog1 = new ConfirmDialog(OpinionFeedNewActivity.this);
        confirmDialog1.setContent("宝宝，你的反馈已收到\n我们会尽快与你联系").setButtonNum(1)
                .setTitleVisible(false)
                .setCornerRadius(10f)
                .setButtonTexts(new String[]{getString(R.string.i_know)})
                .setContentGravity(Gravity.CENTER)
                .setButtonTextColors(new int[]{ContextCompat.getColor(this, R.color.broker_help_blue_30)})
                .setButtonListeners(new OnBtnClickL[]{() -> {
                    dismissSuccessDialog(confirmDialog1);
                }});
        confirmDialog1.show();
        confirmDialog1.setCancelable(false);
        confirmDialog1.setCanceledOnTouchOutside(false);
    }

    private void dismissSuccessDialog(ConfirmDialog confirmDialog1) {
        confirmDialog1.dismiss();
        closeActivity(OpinionFeedNewActivity.this);
    }

    @Override
    public void onSubmitStart() {

    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean bean) {

    }

    @Override
    public void onVersionChecked(UpdateResBean bean, boolean show) {

    }

    @Override
    public void onUpdateInfoLoaded(UpdateResBean bean) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    /**
     * FeedView callback for a completed submit; the loading view from the submit click is closed
     * before the success dialog appears.
     */
    @Override
    public void onFeedbackSubmitted() {
        hideLoading();
        showSuccessDialog();
    }

    @Override
    protected boolean initInjector(ActivityModule component) {
        // Dagger supplies the presenter used by the text-only submit and the not-logged-in retry;
        // FeedModule gets this activity both as the context and as the FeedView.
        DaggerFeedComponent
                .builder().activityModule(component)
                .feedModule(new FeedModule(OpinionFeedNewActivity.this, this))
                .build()
                .inject(this);
        return false;
    }

    /**
     * Needs dotViews from initDotViews, so it must run after it; the activity, which implements
     * AudioPlayListener, is passed along with them.
     */
    private void initAudioState() {
        audioRecorder = new AudioRecorder(dotViews, this);
        recordMode = getContentHeight();
    }

    /**
     * Finds every view, attaches both adapters to the shared lists and builds the image picker;
     * the video panel, image strip and small add button start hidden because there is no content
     * yet.
     */
    private void initViews() {
        StatusBarUtils.adjustContentView(findViewById(android.R.id.content));
        addImgButton = (ImageView) findViewById(R.id.tv_up_add);
        submitButton = (Button) findViewById(R.id.btn_feed);
        toolbar = (WdToolBar) findViewById(R.id.tb_feedback);
        inputEdit = (EditText) findViewById(R.id.ed_input);
        lengthText = (TextView) findViewById(R.id.tv_ems_length);
        clickView = findViewById(R.id.click_view);
        viewOne = findViewById(R.id.view_one);
        viewTwo = findViewById(R.id.view_two);
        viewThree = findViewById(R.id.view_three);
        viewFour = findViewById(R.id.view_four);
        viewFive = findViewById(R.id.view_five);
        viewSix = findViewById(R.id.view_six);
        viewSeven = findViewById(R.id.view_seven);
        soundLayout = (RelativeLayout) findViewById(R.id.show_sound);
        cancelAudioLayout = (RelativeLayout) findViewById(R.id.rela_cancel_audio);
        imgRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_img);
        addImgLayout = (LinearLayout) findViewById(R.id.tv_up_img);
        timeCountText = (TextView) findViewById(R.id.time_count);
        videoThumb = (ImageView) findViewById(R.id.video_one);
        countDownLayout = (RelativeLayout) findViewById(R.id.time_count_down);
        videoRecordText = (TextView) findViewById(R.id.video_record);
        callLayout = (LinearLayout) findViewById(R.id.go_phone);
        scrollView = (ScrollView) findViewById(R.id.srcl);
        audioRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_audio);
        clearView = findViewById(R.id.clear_tv);
        addImgDivider = findViewById(R.id.fuck);

        // Recordings stack vertically, and images run in one horizontal strip.
        audioRecycler.setLayoutManager(new LinearLayoutManager(this));
        imgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        audioAdapter = new AudioAdapter(this, audioModels);
        audioRecycler.setAdapter(audioAdapter);
        imgAdapter = new OpImgAdapter(this, imagePaths);
        imgRecycler.setAdapter(imgAdapter);

        // stateHidden here only restores the record button's alpha to 1.
        updateRecordIcon(stateHidden);

        addImgButton.setVisibility(View.GONE);
        addImgDivider.setVisibility(View.GONE);

        // Chosen photo paths are compressed with Luban before being kept, and the loading view
        // covers the compression.
        photoPicker = new ImagePicker(new ImagePicker.PickerCallback() {
            @Override
            public void onImagesPicked(List<String> photoList) {
                OpinionFeedNewActivity.this.showLoading();
                Luban.with(OpinionFeedNewActivity.this).load(photoList).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Runs for each compressed file Luban reports; the compressed file's path,
                        // not the picked one, is what imagePaths stores and later submits.
                        imagePaths.add(file.getAbsolutePath());
                        imgAdapter.notifyDataSetChanged();
                        hideLoading();
                        // Same rules as deleteImage: at 5 images the row stays visible but
                        // disabled and the small add button hides; with 1 to 4 both are usable;
                        // with 0 only the row shows. With 2 images the row is enabled, the add
                        // button shows and the picker limit becomes 3.
                        if (imagePaths.size() >= 5) {
                            addImgLayout.setVisibility(View.VISIBLE);
                            addImgLayout.setEnabled(false);
                            addImgButton.setVisibility(View.GONE);
                            addImgDivider.setVisibility(View.GONE);
                        } else {
                            addImgLayout.setVisibility(View.VISIBLE);
                            addImgLayout.setEnabled(true);
                            addImgButton.setVisibility(View.VISIBLE);
                            addImgDivider.setVisibility(View.VISIBLE);
                            if (imagePaths.size() == 0) {
                                addImgButton.setVisibility(View.GONE);
                                addImgDivider.setVisibility(View.GONE);
                            }
                        }
                        if (imagePaths.isEmpty()) {
                            imgRecycler.setVisibility(View.GONE);
                        } else {
                            imgRecycler.setVisibility(View.VISIBLE);
                        }
                        photoPicker.setMaxSelect(5 - imagePaths.size());
                        // Keeps the submit button's enabled look in step with the new image count.
                        buttonStateBinder.refresh(audioModels, videoModels, imagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no path is added and the limits stay as they were.
                        hideLoading();
                        ToastUtils.show("图片压缩失败");
                    }
                }).launch();
            }
        }, 5);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bo);
        videoLayout = (LinearLayout) findViewById(R.id.rl_video_o);
        videoLayout.setVisibility(View.GONE);
        imgRecycler.setVisibility(View.GONE);

    }

    /**
     * Asks only when something in audioPermissions is missing; code 1 has no branch in
     * onPermissionsGranted, so after granting the user presses the record button again.
     */
    private void requestAudioPermission() {
        if (lacksAudioPermission()) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.app_need_this_permission),
                    1,
                    audioPermissions);
        }
    }

    /**
     * Code 9088: after a grant nothing opens by itself, and the user taps add-image again.
     */
    private void requestCameraStoragePermission() {
        if (lacksCameraStoragePermission()) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.app_need_this_permission),
                    9088,
                    cameraStoragePermissions);
        }
    }

    private boolean lacksCameraStoragePermission() {
        return !EasyPermissions.hasPermissions(this, cameraStoragePermissions);
    }

    private boolean lacksAudioPermission() {
        return !EasyPermissions.hasPermissions(this, audioPermissions);
    }

    /**
     * Code 9087 is the one onPermissionsGranted acts on: once all three permissions are granted,
     * VideoActivity opens.
     */
    private void requestVideoPermission() {
        if (lacksVideoPermission()) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.app_need_this_permission),
                    9087,
                    videoPermissions);
        }
    }

    private boolean lacksVideoPermission() {
        return !EasyPermissions.hasPermissions(this, videoPermissions);
    }

    /**
     * The list order is the order AudioRecorder receives; call this after initViews, because these
     * fields are null before it runs.
     */
    private void initDotViews() {
        dotViews = new ArrayList<>();
        dotViews.add(viewOne);
        dotViews.add(viewTwo);
        dotViews.add(viewThree);
        dotViews.add(viewFour);
        dotViews.add(viewFive);
        dotViews.add(viewSix);
        dotViews.add(viewSeven);

    }

    /**
     * Pairs with the page end in onPause, so the analytics page span covers the time the form is
     * visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("反馈信息");
    }

    /**
     * Runs after super.onDestroy: stops playback and recording, releases the recorder, cancels the
     * timer and drops every pending handler message, including a delayed submit or timer tick that
     * hasn't run yet.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PhoneUtils.hideKeyboard(OpinionFeedNewActivity.this, inputEdit);
        stopAllPlayback();
        audioRecorder.stopAll();
        audioRecorder.release();
        stopRecordTimer();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_feed_new;
    }

    /**
     * Keeps the recording that just stopped: builds an AudioModel from the file size and duration
     * text, refreshes the list and the submit button, then scrolls to the bottom. Called on a
     * normal release and when UiHandler hits the time limit.
     */
    private void finishAudioRecord() {
        audioCount++;
        audioRecorder.stopRecord();
        //停止播放
        updateRecordIcon(animStop);
        //添加到adapter
        String path = audioRecorder.getRecordPath();
        // An empty path from the recorder adds no row, but audioCount has already been
        // incremented.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // Size comes from the file length on disk at this moment; getRecordDurationText also
            // stamps recordEndTime here.
            String fileSize = FileSizeFormatter.format(file.length());
            audioFiles.add(file);
            audioModels.add(new AudioModel(file, getRecordDurationText(), fileSize, audioCount));
        }
        audioAdapter.notifyDataSetChanged();
        buttonStateBinder.refresh(audioModels, videoModels, imagePaths);
        // Posted so the scroll runs after the RecyclerView has laid out the new row.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * The recorder deletes the file of a cancelled or too-short gesture; the record state is reset
     * only while no recording has been kept (recordEndTime still 0), and deleteAudio is the other
     * place that clears these times.
     */
    private void discardRecording(File file) {
        audioRecorder.discardRecord(file.getAbsolutePath());
        //没有进行录音才隐藏录音动画
        if (recordEndTime == 0) {
            recordStartTime = 0;
            updateRecordIcon(stateHidden);
        }
    }

    /**
     * Screen coordinates, matching the MotionEvent.getRawX and getRawY values that isTouchInside
     * compares against.
     */
    private int[] getRecordViewLocation() {
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);
        return location;
    }

    /**
     * Uses the measured size, so the view must already be laid out; top-left (100, 1500) with a
     * 200×120 size gives (300, 1620).
     */
    private int[] getRecordViewBottomRight(int[] location) {
        return new int[]{location[0] + clickView.getMeasuredWidth(), location[1] + clickView.getMeasuredHeight()};
    }

    /**
     * Comparisons are strict, so a touch exactly on an edge counts as outside, and on release that
     * means cancel. With the box above, a raw touch at (300, 1550) is outside.
     */
    private boolean isTouchInside(int[] topLeft, int[] bottomRight, MotionEvent event) {
        float touchX = event.getRawX();
        float touchY = event.getRawY();
        return touchX > topLeft[0] && touchX < bottomRight[0] && touchY > topLeft[1] && touchY < bottomRight[1];
    }

    /**
     * Registers the click, touch, focus and layout listeners and subscribes to video results; it
     * uses the adapters and views made in initViews, so those must exist first.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        //视频拍摄
        findViewById(R.id.video).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Playback stops before leaving for the video screen; without permission only the
                // request is made here.
                stopAllPlayback();
                if (!lacksVideoPermission()) {
                    openActivity(VideoActivity.class);
                } else {
                    requestVideoPermission();
                }
            }
        });
        // Video results arrive on RxBus2 key 2003; each result replaces any earlier video, so at
        // most one is held.
        RxBus2.getInstance().<VideoModel>toObservable(2003).subscribe(new ActivitySubscriber<VideoModel>(this) {
            @Override
            protected void onSuccess(VideoModel data) {
                videoLayout.setVisibility(View.VISIBLE);
                videoModels.clear();
                videoModels.add(data);
                videoRecordText.setText(MessageFormat.format("{0}秒", data.getRecordTime()));
                // Both Glide caches are skipped, so each result decodes its thumbnail from the
                // file instead of reusing a cached earlier one.
                Glide.with(OpinionFeedNewActivity.this)
                        .load(data.getData())
                        .centerCrop()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(videoThumb);
                buttonStateBinder.refresh(audioModels, videoModels, imagePaths);
            }
        });

        videoThumb.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                stopAllPlayback();
                // Opens the player only when a video is held; its data goes to VideoPlayActivity
                // under the extra "LOCAL_VIDEO".
                if (videoModels.size() > 0) {
                    inputEdit.clearFocus();
                    Intent intent = new Intent();
                    intent.putExtra("LOCAL_VIDEO", videoModels.get(0).getData());
                    openActivity(VideoPlayActivity.class, intent);
                }
            }
        });
        // The history entry on the toolbar is shown and wired only when the feature switch is on;
        // otherwise its button is hidden.
        if (FeatureSwitch.getInstance().isEnabled()) {
            toolbar.getTvTitleRight().setText("反馈历史");
            toolbar.getTvTitleRight().setTextColor(Color.WHITE);
            toolbar.getmRightButton().setVisibility(View.VISIBLE);
            toolbar.getTvTitleRight().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    inputEdit.clearFocus();
                    MobclickAgent.onEvent(OpinionFeedNewActivity.this, "feed_history_event");
                    openActivity(OpListActivity.class);
                }
            });
        } else {
            toolbar.getmRightButton().setVisibility(View.GONE);
        }

        toolbar.getmLeftButton().setOnClickListener(view -> onBackClick(view));

        // Deleting the video goes through a confirmation dialog: the first button deletes, and the
        // second only dismisses.
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog confirmDialog = new ConfirmDialog(OpinionFeedNewActivity.this);
                confirmDialog.setContent("宝宝，这段视频你确定要删除么？");
                confirmDialog.setButtonNum(2)
                        .setCornerRadius(10f)
                        .setButtonTexts(new String[]{"确定", "取消"})
                        .setButtonTextColors(new int[]{ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118),
                                ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118)})
                        .setButtonListeners(new OnBtnClickL[]{() -> deleteVideo(confirmDialog), confirmDialog::dismiss});
                confirmDialog.setContentGravity(Gravity.CENTER).setContentTextSize(16f).setTitleVisible(false);
                confirmDialog.show();
            }

            // Clears the single video, hides its panel and refreshes the submit button.
            private void deleteVideo(ConfirmDialog confirmDialog){
                confirmDialog.dismiss();
                videoModels.clear();
                videoLayout.setVisibility(View.GONE);
                buttonStateBinder.refresh(audioModels, videoModels, imagePaths);
            }

        });

        // Dials the default_phone string resource through the application instance.
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllPlayback();
                MobclickAgent.onEvent(getApplicationContext(), "feedFreeCall");
                PhoneUtils.callPhone(BaseApplication.getInstance(), getString(R.string.default_phone));
            }
        });

        // Submit has three paths: nothing entered shows a hint; text alone goes straight to the
        // presenter; anything with attachments goes through a network-type check and a 1.5-second
        // delay to submitOpinion.
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                stopAllPlayback();
                if (checkNetwork()) {
                    String phoneStr = inputEdit.getText().toString().trim();
                    // Text is trimmed first, so input made only of whitespace counts as empty.
                    if (TextUtils.isEmpty(phoneStr) && audioModels.size() <= 0 && imagePaths.size() <= 0 && videoModels.size() <= 0) {
                        ToastUtils.show("宝宝，你还没说出你想说的话哦~");
                        return;
                    }
                    // Text only: presenter.submitFeedback gets null for every attachment, and the
                    // reply comes back through the FeedView callbacks such as onFeedbackSubmitted
                    // or showError.
                    if (!TextUtils.isEmpty(phoneStr) && audioModels.size() <= 0 && imagePaths.size() <= 0 && videoModels.size() <= 0) {
                        //只有文字，直接上传
                        showLoading();
                        presenter.submitFeedback(phoneStr, null, null, null);
                        return;
                    }
                    // Any network type other than 1 asks for confirmation before attachments go
                    // out; type 1 skips the dialog.
                    if (NetworkUtils.getNetworkType() != 1) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(OpinionFeedNewActivity.this);
                        confirmDialog.setContent("宝宝，当前在非WIFI环境下，确定上传么？");
                        confirmDialog.setButtonNum(2)
                                .setCornerRadius(10f)
                                .setButtonTexts(new String[]{"确定", "取消"})
                                .setButtonTextColors(new int[]{ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118),
                                        ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118)})
                                .setButtonListeners(new OnBtnClickL[]{() -> uploadAfterConfirm(confirmDialog, phoneStr), confirmDialog::dismiss});
                        confirmDialog.setContentGravity(Gravity.CENTER).setContentTextSize(16f).setTitleVisible(false);
                        confirmDialog.show();
                    } else {
                        showLoading();
                        // The delayed runnable waits in uiHandler, so onDestroy's
                        // removeCallbacksAndMessages drops it if the page closes within 1.5
                        // seconds.
                        uiHandler.postDelayed(()->submitDirectly(phoneStr), 1500);
                    }

                }
            }

            // The network is checked again at confirmation time, because the dialog may have
            // stayed open; only then does the dialog close and the delay start.
            private void uploadAfterConfirm(ConfirmDialog confirmDialog, String phoneStr){
                if (checkNetwork()) {
                    showLoading();
                    confirmDialog.dismiss();
                    uiHandler.postDelayed(()->submitConfirmed(phoneStr), 1500);

                }
            }

            // Both delayed paths end in submitOpinion with the text trimmed at click time.
            private void submitConfirmed(String phoneStr){
                submitOpinion(phoneStr);
            }

            private void submitDirectly(String phoneStr){
                submitOpinion(phoneStr);
            }

        });

        // Row callbacks from AudioAdapter: delete asks for confirmation first, and play starts the
        // clicked file.
        audioAdapter.setAudioItemListener(new AudioAdapter.AudioItemListener() {
            @Override
            public void onAudioDelete(int position, ImageView imageView, TextView duration) {
                stopAllPlayback();
                ConfirmDialog confirmDialog = new ConfirmDialog(OpinionFeedNewActivity.this);
                confirmDialog.setContent("宝宝，这段录音你确定要删除么？");
                confirmDialog.setButtonNum(2)
                        .setCornerRadius(10f)
                        .setButtonTexts(new String[]{"确定", "取消"})
                        .setButtonTextColors(new int[]{ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118),
                                ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118)})
                        .setButtonListeners(new OnBtnClickL[]{() -> deleteAudio(confirmDialog, position, duration, imageView), confirmDialog::dismiss});
                confirmDialog.setContentGravity(Gravity.CENTER).setContentTextSize(16f).setTitleVisible(false);
                confirmDialog.show();

            }

            // Removes the row by adapter position, then resets both record times so the next
            // gesture starts clean, and rewinds the row's animation to its first frame.
            private void deleteAudio(ConfirmDialog confirmDialog, int position, TextView duration, ImageView imageView){
                confirmDialog.dismiss();
                inputEdit.clearFocus();
                audioModels.remove(position);
                audioAdapter.notifyDataSetChanged();
                buttonStateBinder.refresh(audioModels, videoModels, imagePaths);
                recordStartTime = 0;
                recordEndTime = 0;
                duration.setText("");
                // The deleted row's own drawable becomes currentAnimation so it can be stopped and
                // rewound here.
                currentAnimation = (AnimationDrawable) imageView.getDrawable();
                audioRecorder.stop();
                currentAnimation.stop();
                currentAnimation.selectDrawable(0);
                updateRecordIcon(8);
            }
            @Override
            public void onAudioPlay(int position, ImageView drawableImage) {
                // Stops whatever is playing, then remembers this row's drawable so the start and
                // stop messages sent through startPlayAnim and stopPlayAnim animate the right row.
                stopAllPlayback();
                inputEdit.clearFocus();
                currentAnimation = (AnimationDrawable) drawableImage.getDrawable();
                File file = audioModels.get(position).getFile();
                audioRecorder.play(file.getAbsolutePath());
            }
        });

        // Image rows follow the same confirm-then-delete pattern as audio rows.
        imgAdapter.setImageItemListener(new OpImgAdapter.ImageItemListener() {
            @Override
            public void onImageDelete(int position) {
                stopAllPlayback();
                ConfirmDialog confirmDialog = new ConfirmDialog(OpinionFeedNewActivity.this);
                confirmDialog.setContent("宝宝，这张图片你确定要删除么？");
                confirmDialog.setButtonNum(2)
                        .setCornerRadius(10f)
                        .setButtonTexts(new String[]{"确定", "取消"})
                        .setButtonTextColors(new int[]{ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118),
                                ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118)})
                        .setButtonListeners(new OnBtnClickL[]{() -> deleteImage(confirmDialog, position), confirmDialog::dismiss});

                confirmDialog.setContentGravity(Gravity.CENTER).setContentTextSize(16f).setTitleVisible(false);
                confirmDialog.show();
            }

            // Removes the image at its adapter position, then applies the same visibility and
            // limit rules as after a compression.
            private void deleteImage(ConfirmDialog confirmDialog, int position){
                confirmDialog.dismiss();
                inputEdit.clearFocus();
                imagePaths.remove(position);
                imgAdapter.notifyDataSetChanged();
                buttonStateBinder.refresh(audioModels, videoModels, imagePaths);
                if (imagePaths.size() >= 5) {
                    addImgLayout.setVisibility(View.VISIBLE);
                    addImgLayout.setEnabled(false);
                    addImgButton.setVisibility(View.GONE);
                    addImgDivider.setVisibility(View.GONE);
                } else {
                    addImgLayout.setVisibility(View.VISIBLE);
                    addImgLayout.setEnabled(true);
                    addImgButton.setVisibility(View.VISIBLE);
                    addImgDivider.setVisibility(View.VISIBLE);
                    if (imagePaths.size() == 0) {
                        addImgButton.setVisibility(View.GONE);
                        addImgDivider.setVisibility(View.GONE);
                    }
                }
                if (imagePaths.isEmpty()) {
                    imgRecycler.setVisibility(View.GONE);
                } else {
                    imgRecycler.setVisibility(View.VISIBLE);
                }
                // Deleting one of 5 images leaves 4: the row is re-enabled, the add button shows
                // and the picker limit becomes 1.
                photoPicker.setMaxSelect(5 - imagePaths.size());
            }

        });

        // Both image entry points behave the same: without camera and storage permission they
        // request it, otherwise they open the picker.
        addImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllPlayback();
                inputEdit.clearFocus();
                if (lacksCameraStoragePermission()) {
                    requestCameraStoragePermission();
                } else {
                    photoPicker.show();
                }
            }
        });

        addImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAllPlayback();
                inputEdit.clearFocus();
                if (lacksCameraStoragePermission()) {
                    requestCameraStoragePermission();
                } else {
                    photoPicker.show();
                }
            }
        });

        // onRecordTouch returns true on every path, so clickView keeps receiving the whole
        // gesture.
        clickView.setOnTouchListener((view, event) -> onRecordTouch(view, event));

        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEdit.requestFocus();
            }
        });
        // Runs on every layout pass. The keyboard counts as shown when the part below the visible
        // frame is more than a third of the root height: with a root of 1920 and a visible bottom
        // of 1100, 820 > 640, so it is shown.
        inputEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                OpinionFeedNewActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = OpinionFeedNewActivity.this.getWindow().getDecorView().getRootView().getHeight();
                final boolean ifKeyboardShown = (screenHeight - r.bottom) > screenHeight / 3;
                // Posted so scrolling and focus wait until the current layout pass ends; while the
                // keyboard is up the form scrolls to the top and the input takes focus if it lacks
                // it.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ifKeyboardShown) {
                            scrollView.fullScroll(View.FOCUS_UP);
                        }
                        if (ifKeyboardShown && !inputEdit.hasFocus()) {
                            inputEdit.requestFocus();
                        }
                    }
                });
            }
        });
        // The background shows focus: one drawable while focused, another otherwise.
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputEdit.setBackgroundResource(R.drawable.white_blue_bg);
                } else {
                    inputEdit.setBackgroundResource(R.drawable.white_bgray_bg);
                }
            }
        });
    }

    /**
     * The toolbar back button stops playback and drops focus before closing.
     */
    private void onBackClick(View view) {
        stopAllPlayback();
        inputEdit.clearFocus();
        closeActivity(OpinionFeedNewActivity.this);

    }

    /**
     * Every path returns true, so the touch is always consumed. With five recordings already held,
     * each event of the gesture shows the limit toast and nothing records.
     */
    private boolean onRecordTouch(View view, MotionEvent event) {
        if (lacksAudioPermission()) {
            requestAudioPermission();
            return true;
        }
        if (audioModels.size() >= 5) {
            ToastUtils.show("宝宝,最多只能录制5条音频哦~");
        } else {
            int[] recordViewLocation = getRecordViewLocation();
            int[] buttonBottomRight = getRecordViewBottomRight(recordViewLocation);
            // ACTION_DOWN always gets a new timestamped .wav under AudioRecorder.RECORD_DIR; later
            // events reuse currentRecordFile and fall back to a new name only if none was ever
            // set.
            File file = event.getAction() != MotionEvent.ACTION_DOWN && currentRecordFile != null ? currentRecordFile : new File(AudioRecorder.RECORD_DIR + "wdAudio" + System.currentTimeMillis() + ".wav");

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A start time of 0 selects animStart, otherwise animStop, on the current row
                    // animation, before the new start time is stored.
                    if (recordStartTime == 0) {
                        updateRecordIcon(animStart);
                    } else {
                        updateRecordIcon(animStop);
                    }
                    recordStartTime = System.currentTimeMillis();
                    if (lacksAudioPermission()) {
                        requestAudioPermission();
                        return true;
                    }
                    // Cleared here so a gesture after an automatic stop at the limit is handled
                    // again.
                    recordCancelled = false;
                    updateRecordView(stateRecordReady);
                    //开始录音
                    clickView.setAlpha(0.5f);
                    // Remembered for this gesture's MOVE and UP events; the timer starts its count
                    // just before the recorder starts writing.
                    currentRecordFile = file;
                    startRecordTimer();
                    audioRecorder.startRecord(file.getAbsolutePath());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lacksAudioPermission()) {
                        return true;
                    }
                    if (recordCancelled) {
                        return true;
                    }
                    // Inside the button the countdown view shows past 49 seconds, otherwise the
                    // recording view; outside it the cancel view shows, and releasing there
                    // discards.
                    if (isTouchInside(recordViewLocation, buttonBottomRight, event)) {
                        updateRecordView(recordSeconds > 49 ? stateCountDown : stateRecordReady);
                    } else {
                        updateRecordView(stateCancel);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (lacksAudioPermission()) {
                        return true;
                    }
                    if (recordCancelled) {
                        return true;
                    }

                    clickView.setAlpha(1f);

                    updateRecordView(stateStop);
                    stopRecordTimer();
                    // Release has three outcomes: inside and longer than 500 ms keeps the
                    // recording; inside but shorter shows too_short and discards; outside
                    // discards. A 300 ms tap inside is discarded with the toast.
                    if (isTouchInside(recordViewLocation, buttonBottomRight, event) && isRecordLongEnough()) {
                        finishAudioRecord();
                    } else if (isTouchInside(recordViewLocation, buttonBottomRight, event) && !isRecordLongEnough()) {
                        Toast.makeText(OpinionFeedNewActivity.this, R.string.too_short, Toast.LENGTH_SHORT).show();
                        discardRecording(file);
                    } else {
                        //取消录音
                        discardRecording(file);
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Stops AudioRecorder playback and rewinds the last row animation to frame 0; called before
     * most user actions.
     */
    private void stopAllPlayback() {
        audioRecorder.stop();
        if (currentAnimation != null) {
            //停止播放
            currentAnimation.stop();
            currentAnimation.selectDrawable(0);
        }
    }


    /**
     * Closes the loading view, shows a receipt dialog that can't be cancelled and whose button
     * closes the page, and posts the entered content with the stored user id as an OPDataSource
     * under RxBus2 key 2004.
     */
    private void submitOpinion(String phoneStr) {
        hideLoading();
        ConfirmDialog confirmDialog = new ConfirmDialog(OpinionFeedNewActivity.this);
        confirmDialog.setContent("宝宝，你的反馈已收到\n我们会尽快与你联系");
        confirmDialog.setButtonNum(1);
        confirmDialog.setCornerRadius(10f);
        confirmDialog.setButtonTexts(new String[]{"我知道了"});
        confirmDialog.setButtonTextColors(new int[]{ContextCompat.getColor(OpinionFeedNewActivity.this, R.color.recommend_blue_118)});
        confirmDialog.setButtonListeners(new OnBtnClickL[]{() -> dismissAndFinish(confirmDialog)});
        confirmDialog.setContentGravity(Gravity.CENTER).setContentTextSize(16f).setTitleVisible(false);
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        RxBus2.getInstance().post(2004, new OPDataSource(PrefsUtils.getUserId(), phoneStr, audioModels, imagePaths, videoModels));
    }

    private void dismissAndFinish(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        closeActivity(OpinionFeedNewActivity.this);
    }

    /**
     * Order matters: views first, then dotViews built from them, then AudioRecorder, which takes
     * dotViews; the binder ties the input and the three lists to the submit button's enabled look.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        initViews();
        initDotViews();
        initAudioState();
        // Requests microphone and storage permission when the page opens, if either is missing.
        requestAudioPermission();
        buttonStateBinder = ButtonStateBinder.create();
        buttonStateBinder
                .bindInput(inputEdit)
                .bindList(audioModels)
                .bindList(videoModels)
                .bindList(imagePaths)
                .bindButton(submitButton)
                .disabledBackground(com.brideza.mydagong.mywork.R.drawable.button_unenable)
                .enabledBackground(com.brideza.mydagong.mywork.R.drawable.button_enable)
                .enabledTextColor(R.color.white)
                .disabledTextColor(R.color.dis_text)
                .build();
        setStatusBarColor(ContextCompat.getColor(this, R.color.feed_blue));

    }

    /**
     * Stops playback and recording, cancels the timer and removes queued tick messages (9), so a
     * tick queued just before the cancel can't advance the count while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("反馈信息");
        stopAllPlayback();
        audioRecorder.stopAll();
        stopRecordTimer();
        uiHandler.removeMessages(9);
    }

    /**
     * The first button closes the dialog and opens LoginActivity; the second, after a fresh
     * network check, submits only the trimmed text as the text-only path does, without
     * attachments.
     */
    @Override
    public void showNotLoggedInDialog(boolean isUpload) {
        hideLoading();
        ConfirmDialog confirmDialog = new ConfirmDialog(OpinionFeedNewActivity.this);
        confirmDialog.setContent("宝宝,你现在是非登录状态，是否继续上传\n(无法看到本次反馈历史)")
                .setButtonNum(2)
                .setTitleVisible(false)
                .setCornerRadius(10f)
                .setButtonTexts(new String[]{"去登陆", getString(R.string.i_know)})
                .setContentGravity(Gravity.CENTER)
                .setButtonTextColors(new int[]{ContextCompat.getColor(this, R.color.broker_help_blue_30),
                        ContextCompat.getColor(this, R.color.broker_help_blue_30)})
                .setButtonListeners(new OnBtnClickL[]{new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                        openActivity(LoginActivity.class);
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (checkNetwork()) {
                            confirmDialog.dismiss();
                            OpinionFeedNewActivity.this.showLoading();
                            String phoneStr = inputEdit.getText().toString().trim();
                            presenter.submitFeedback(phoneStr, null, null, null);
                        }
                    }
                }});

        confirmDialog.show();
    }

    /**
     * Chooses which of three overlays shows: sound for recording, cancel, or countdown; stateStop
     * hides all three and restores the button alpha, and other values are ignored.
     */
    private void updateRecordView(int state) {
        switch (state) {
            case stateRecordReady:
                soundLayout.setVisibility(View.VISIBLE);
                cancelAudioLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.GONE);
                break;

            case stateCancel:
                soundLayout.setVisibility(View.GONE);
                cancelAudioLayout.setVisibility(View.VISIBLE);
                countDownLayout.setVisibility(View.GONE);
                break;

            case stateStop:
                soundLayout.setVisibility(View.GONE);
                cancelAudioLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.GONE);
                clickView.setAlpha(1);
                break;

            case stateCountDown:
                soundLayout.setVisibility(View.GONE);
                cancelAudioLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only a full grant for 9087 continues; partial grants and other codes do nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == 9087 && list.size() == videoPermissions.length) {
            openActivity(VideoActivity.class);
        }
    }

    /**
     * Acts only when some permission is permanently denied: it builds labels for the denied
     * permissions and offers the app settings dialog. For CAMERA followed by RECORD_AUDIO the
     * rationale contains "'相机'、'录音'".
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String permission : list) {
                // A "、" separator goes between labels.
                if (stringBuilder.length() > 0 && (permission.contains("CAMERA") || permission.contains("AUDIO") || permission.contains("WRITE_EXTERNAL_STORAGE"))) {
                    stringBuilder.append("、");
                }
                // A permission matching none of the three words adds nothing, and the separator
                // check requires a match, so no stray separator appears.
                if (permission.contains("CAMERA")) {
                    stringBuilder.append("'相机'");
                }
                if (permission.contains("AUDIO")) {
                    stringBuilder.append("'录音'");
                }
                if (permission.contains("WRITE_EXTERNAL_STORAGE")) {
                    stringBuilder.append("'存储'");
                }
            }
            // The rationale lists the collected labels, and the dialog leads to the app's system
            // settings page.
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setTitle("提醒");
            builder.setRationale("应用需要 " + stringBuilder.toString() + " 权限");
            AppSettingsDialog settingsDialog = builder.build();
            settingsDialog.show();
        }
    }

    /**
     * Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both callbacks go through uiHandler so currentAnimation changes on the main thread: message
     * 5 starts it, and message 4 rewinds it to frame 0 and stops it.
     */
    @Override
    public void startPlayAnim() {
        uiHandler.sendEmptyMessage(5);
    }

    @Override
    public void stopPlayAnim() {
        uiHandler.sendEmptyMessage(4);
    }

    /**
     * Takes whole seconds modulo 60, reports anything of a minute or more as 60 and anything under
     * one second as 1: 23,700 ms gives "23", 800 ms gives "1", 61,000 ms gives "60". Stamps
     * recordEndTime as a side effect.
     */
    private String getRecordDurationText() {
        recordEndTime = System.currentTimeMillis();
        int m = (int) ((recordEndTime - recordStartTime) / 1000 % 60);
        int h = (int) ((recordEndTime - recordStartTime) / 1000 / 60);
        if (h > 0) {
            m = 60;
        }
        return m <= 0 ? 1 + "" : m + "";
    }

    /**
     * Only the 500 ms threshold decides the result, and a press of exactly 500 ms counts as too
     * short.
     */
    private boolean isRecordLongEnough() {
        long duration = (System.currentTimeMillis() - recordStartTime);
        long second = duration / 1000;
        long minute = (second) / 60;
        long sSecond = second % 60;
        return duration > 500;
    }

    /**
     * animStart and animStop switch currentAnimation to frame 1 or frame 0 without running it;
     * stateHidden restores the button alpha.
     */
    private void updateRecordIcon(int state) {
        switch (state) {
            case animStart:
                if (currentAnimation != null) {
                    currentAnimation.selectDrawable(1);
                }
                break;

            case animStop:
                if (currentAnimation != null) {
                    currentAnimation.selectDrawable(0);
                }
                break;

            case stateHidden:
                clickView.setAlpha(1);
                break;

            default:
                break;
        }
    }

    /**
     * Restarts the count at 0 and replaces any running timer; the first tick comes after 1 s, then
     * one every second, each sending what = 9.
     */
    private void startRecordTimer() {
        recordSeconds = 0;
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 9;
                uiHandler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    /**
     * Works when no timer exists; nulling the field lets the next start skip the cancel.
     */
    private void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * Static, with a weak reference, so queued messages don't hold the activity; it reads and
     * writes the activity's fields directly.
     */
    private static class UiHandler extends Handler {
        private WeakReference<OpinionFeedNewActivity> activityRef;

        UiHandler(OpinionFeedNewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OpinionFeedNewActivity activity = activityRef.get();
            switch (msg.what) {
                // Message 4 rewinds and stops the current row animation, and message 5 starts it.
                case 4:
                    activity.currentAnimation.selectDrawable(0);
                    activity.currentAnimation.stop();
                    break;

                case 5:
                    activity.currentAnimation.start();
                    break;

                // 录音计时，每秒一次
                case 9:
                    activity.recordSeconds++;
                    // From tick 50 the countdown shows 60 minus the count: 10 at tick 50, 1 at
                    // tick 59, 0 at tick 60.
                    if (activity.recordSeconds > 49) {
                        activity.updateRecordView(activity.stateCountDown);
                        activity.timeCountText.setText(String.valueOf(activity.maxRecordSeconds - activity.recordSeconds));
                    }
                    // At tick 61 the recording ends on its own: the timer is cancelled, the
                    // overlays are hidden, the file is kept through finishAudioRecord, and
                    // recordCancelled is set so the user's later release is ignored.
                    if (activity.recordSeconds > activity.maxRecordSeconds) {
                        activity.recordSeconds = 0;
                        activity.recordTimer.cancel();
                        activity.updateRecordView(activity.stateStop);
                        activity.finishAudioRecord();
                        activity.recordCancelled = true;
                    }
                    break;
                default:
                    break;

            }
        }
    }
}

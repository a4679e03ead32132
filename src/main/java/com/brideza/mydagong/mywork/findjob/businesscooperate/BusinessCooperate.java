/*
 * Collects a cooperation request made of a name, an 11-digit phone number, a chosen role, free
 * text and optional media: up to five compressed images, up to five press-and-hold voice
 * recordings and one video that arrives over RxBus2. initViews binds the views, adapters, form
 * binder and image picker, and initListeners wires every control to them. audioModels, imagePaths
 * and videoModels are the shared media state: adapters display them, formBinder is refreshed after
 * each change, and submission reads them. A Timer posts one-second ticks to CooperateHandler,
 * which drives the recording countdown and the auto-stop on the main thread. A request without
 * media goes through presenter.commit. A request with media is posted as a BCDataSource on RxBus2
 * event 2006 after a 1.5 second delay, with a confirmation first when the network type is not 1.
 */
package com.brideza.mydagong.mywork.findjob.businesscooperate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.ActivitySubscriber;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.AudioModel;
import com.brideza.mydagong.mywork.bean.BCDataSource;
import com.brideza.mydagong.mywork.bean.VideoModel;
import com.brideza.mydagong.mywork.callback.LoadingView;
import com.brideza.mydagong.mywork.listener.AudioPlayListener;
import com.brideza.mydagong.mywork.findjob.cooperate.CooperatePresenter;
import com.brideza.mydagong.mywork.findjob.cooperate.CooperateView;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.main.feed.AudioAdapter;
import com.brideza.mydagong.mywork.main.feed.OpImgAdapter;
import com.brideza.mydagong.mywork.main.feed.VideoActivity;
import com.brideza.mydagong.mywork.main.feed.VideoPlayActivity;
import com.brideza.mydagong.mywork.personal.about.webfragment.WebFragment;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.ButtonStateBinder;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.DebouncedClickListener;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.FileSizeFormatter;
import com.brideza.mydagong.mywork.utils.ImagePicker;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.AudioRecorder;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.ConfirmDialog;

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
 * The AudioPlayListener callbacks arrive in startPlayAnim and stopPlayAnim. The EasyPermissions
 * callbacks are reached through onRequestPermissionsResult, which forwards the system result.
 */
public class BusinessCooperate extends BaseMvpActivity<CooperatePresenter> implements LoadingView, CooperateView, AudioPlayListener, EasyPermissions.PermissionCallbacks {

    /**
     * Each set is checked as a whole by EasyPermissions.hasPermissions, so one missing entry
     * counts as lacking the permission. The video set is the only one that needs both camera and
     * microphone.
     */
    protected String[] photoPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected String[] audioPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    protected String[] videoPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<File> audioFiles = new ArrayList<>();
    /**
     * Given to audioAdapter and bound to formBinder. onRecordTouch refuses a new recording once it
     * holds five entries.
     */
    List<AudioModel> audioModels = new ArrayList<>();
    /**
     * Absolute paths of the compressed images, not the originally picked files. The picker limit
     * is kept at five minus this size.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Holds zero or one video, because the RxBus2 subscriber clears the list before adding.
     */
    List<VideoModel> videoModels = new ArrayList<>();
    /**
     * Incremented before each saved recording and never decremented. After deletions, new
     * recordings keep getting higher numbers.
     */
    private int audioIndex;
    /**
     * 0 means no role chosen yet, and the commit check rejects it. A pick from the action sheet
     * stores its position plus one, giving 1 to 3.
     */
    private int roleIndex;
    private TextView boldContentText;
    private ImageView bannerImage;
    private TextView moreText;
    private EditText contentEditText;
    private AlMostRecyclerView audioRecycler;
    private LinearLayout videoPreviewLayout;
    private RelativeLayout contentContainer;
    private ImageView videoThumb;
    private TextView videoDurationText;
    private ImageView clearButton;
    private AlMostRecyclerView imageRecycler;
    private LinearLayout addImageLayout;
    private TextView roleText;
    private LinearLayout videoLayout;
    private RelativeLayout roleLayout;
    private RelativeLayout nameLayout;
    private RelativeLayout phoneLayout;
    private LinearLayout contentLayout;
    private EditText phoneEditText, nameEditText;
    private Button commitButton;
    private OpImgAdapter imageAdapter;
    private AudioAdapter audioAdapter;
    private ButtonStateBinder formBinder;
    private RelativeLayout backButton;
    private View addImageDivider;
    private ImageView addImageIcon;
    private LinearLayout picLayout;

    /**
     * Stops any playing recording before closing, so no sound or row animation is left running.
     */
    private void onBackButtonClick(View v) {
        stopPlayback();
        BusinessCooperate.this.closeActivity(BusinessCooperate.this);
    }

    @Override
    protected boolean initInjector(ActivityModule activityComponent) {
        // Builds the injection graph that supplies presenter. CooperateViewModule receives this
        // activity for both constructor arguments.
        DaggerBusinessCooperateComponent.builder().activityModule(activityComponent).cooperateViewModule(new CooperateViewModule(BusinessCooperate.this, BusinessCooperate.this)).build().inject(BusinessCooperate.this);
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {

        // Each of the three text fields swaps its container's underline drawable to the blue
        // variant while focused and back to the plain one otherwise.
        nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameLayout.setBackgroundResource(R.drawable.line_b3_blue);
                } else {
                    nameLayout.setBackgroundResource(R.drawable.line_b3);
                }
            }
        });
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneLayout.setBackgroundResource(R.drawable.line_b3_blue);
                } else {
                    phoneLayout.setBackgroundResource(R.drawable.line_b3);
                }
            }
        });
        contentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    contentLayout.setBackgroundResource(R.drawable.line_b3_blue);
                } else {
                    contentLayout.setBackgroundResource(R.drawable.line_b3);
                }
            }
        });
        // The page title and address go into static fields on WebFragment. Only the route key
        // travels in the Intent bundle, so those fields must be set before openActivity.
        moreText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MobclickAgent.onEvent(BusinessCooperate.this.getApplicationContext(), "businessMore_event");
                WebFragment.title = "商务合作";
                WebFragment.url = "http://h5.business.example/tool/BusinessCooperation.html";
                Bundle bundle = new Bundle();
                bundle.putString("fragmentkey", RouteTargets.AppRouteTarget.WEB_PAGE);
                BusinessCooperate.this.openActivity(ContainerActivity.class, new Intent().putExtras(bundle));
            }
        });

        // With all video permissions the recorder screen opens at once. Otherwise it opens from
        // onPermissionsGranted after every requested permission is granted.
        findViewById(R.id.video).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                stopPlayback();
                if (!lacksVideoPermission()) {
                    openActivity(VideoActivity.class);
                } else {
                    requestVideoPermission();
                }
            }
        });

        // The sheet lists three roles. Position is shifted by one before storing, so picking the
        // second item "企业" (position 1) gives roleIndex 2 and leaves 0 free to mean "none chosen".
        roleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = new String[]{"个人创业者", "企业", "劳务公司"};
                ActionSheetDialog listDialog = new ActionSheetDialog(BusinessCooperate.this, items, null);
                listDialog.title("选择身份").a(DensityUtils.dp2px(BusinessCooperate.this, 15.0F)).b(12.0F).show();
                listDialog.setOnOperItemClickL((parent, view, position, id) -> {
                    listDialog.dismiss();
                    roleText.setText(items[position]);
                    roleIndex = position + 1;
                });
                listDialog.show();
            }
        });

        // Receives a recorded video on RxBus2 event 2003 and replaces any earlier one, so only a
        // single video is ever kept. Glide skips both the memory and disk caches, so the thumbnail
        // is decoded from the file each time.
        RxBus2.getInstance().<VideoModel>toObservable(2003).subscribe(new ActivitySubscriber<VideoModel>(BusinessCooperate.this) {
            @Override
            protected void onSuccess(VideoModel video) {
                videoPreviewLayout.setVisibility(View.VISIBLE);
                videoModels.clear();
                videoModels.add(video);
                videoDurationText.setText(MessageFormat.format("{0}秒", video.getRecordTime()));
                Glide.with(BusinessCooperate.this).load(video.getData()).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(videoThumb);
                formBinder.refresh(imagePaths, audioModels, videoModels);
            }
        });

        // Plays the single stored video by passing its data under the LOCAL_VIDEO extra. A tap
        // with no video does nothing.
        videoThumb.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                stopPlayback();
                if (videoModels.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("LOCAL_VIDEO", videoModels.get(0).getData());
                    openActivity(VideoPlayActivity.class, intent);
                }
            }
        });

        backButton.setOnClickListener(v -> {
            onBackButtonClick(v);
        });
        // Deletion happens only after the first dialog button is tapped. It empties videoModels,
        // hides the preview and refreshes formBinder so the commit button state follows.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog confirmDialog = new ConfirmDialog(BusinessCooperate.this);
                confirmDialog.content("这段视频你确定要删除么？");
                confirmDialog.btnNum(2).cornerRadius(10).btnText(new String[]{"确定", "取消"}).btnTextColor(new int[]{ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118), ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118)}).setOnBtnClickL(() -> {
                    confirmDialog.dismiss();
                    videoModels.clear();
                    videoPreviewLayout.setVisibility(View.GONE);
                    formBinder.refresh(imagePaths, audioModels, videoModels);
                }, confirmDialog::dismiss);
                confirmDialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F);
                confirmDialog.isTitleShow(false);
                confirmDialog.show();
            }
        });

        // Stops playback, logs an analytics event and then dials the fixed number through
        // PhoneUtils.
        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                MobclickAgent.onEvent(getApplicationContext(), "businessCall_event");
                PhoneUtils.callPhone(BaseApplication.getInstance(), "10000000000");
            }
        });

        // Checks run in this order: network, phone pattern, then role. The first failure shows a
        // toast and returns. For example "13800001111" passes the pattern, while "23800001111" or
        // a 10-digit number is rejected before the role is looked at.
        commitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                stopPlayback();
                if (checkNetwork()) {
                    String phone = phoneEditText.getText().toString().trim();
                    String userName = nameEditText.getText().toString().trim();
                    String content = contentEditText.getText().toString().trim();
                    // The phone passes when it is 11 digits and starts with "1". Name and content
                    // are not validated before sending.
                    if (!phone.matches("1[0-9]{10}")) {
                        ToastUtils.show("请填入正确手机号");
                        return;
                    }
                    if (roleIndex == 0) {
                        ToastUtils.show("请选择您的身份");
                        return;
                    }
                    // Any image, recording or video sends the request down the media path. Only
                    // text fields send it straight to presenter.commit. The values were read from
                    // the fields at click time, so the delayed submission uses them even if the
                    // fields change during the delay.
                    if (TextUtils.isEmpty(phone) || audioModels.size() > 0 || imagePaths.size() > 0 || videoModels.size() > 0) {
                        // A network type other than 1 asks for confirmation before uploading. With
                        // type 1 the delayed submission starts at once.
                        if (NetworkUtils.getNetworkType() != 1) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(BusinessCooperate.this);
                            confirmDialog.content("当前在非WIFI环境下，确定上传么？");
                            confirmDialog.btnNum(2).cornerRadius(10).btnText(new String[]{"确定", "取消"}).btnTextColor(new int[]{ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118), ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118)}).setOnBtnClickL(() -> {
                                // The network is checked again on confirm, because time can pass
                                // while the dialog is open. If it fails, the dialog stays open.
                                if (checkNetwork()) {
                                    showLoading();
                                    confirmDialog.dismiss();
                                    handler.postDelayed(() -> {
                                        submitCooperation(content, phone, userName, roleIndex);
                                    }, 1500);
                                }
                            }, confirmDialog::dismiss);
                            confirmDialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F);
                            confirmDialog.isTitleShow(false);
                            confirmDialog.show();
                        } else {
                            showLoading();
                            handler.postDelayed(() -> {
                                submitCooperation(content, phone, userName, roleIndex);
                            }, 1500);
                        }
                    } else {
                        // Text-only path. The presenter reports back through onSubmitSuccess,
                        // which hides the loading view and shows the thanks dialog.
                        showLoading();
                        presenter.commit(userName, phone, content, roleIndex);
                    }
                }
            }
        });

        // Row callbacks from the audio list. Both stop current playback first, so only one
        // recording sounds at a time.
        audioAdapter.setAudioItemListener(new AudioAdapter.AudioItemListener() {
            @Override
            public void onAudioDelete(int position, ImageView stClickImage, TextView durationView) {
                stopPlayback();
                ConfirmDialog confirmDialog = new ConfirmDialog(BusinessCooperate.this);
                confirmDialog.content("这段录音你确定要删除么？");
                confirmDialog.btnNum(2).cornerRadius(10).btnText(new String[]{"确定", "取消"}).btnTextColor(new int[]{ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118), ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118)}).setOnBtnClickL(() -> {
                    confirmDialog.dismiss();
                    // Removes by the adapter position that was captured when the dialog opened.
                    // Resetting both timestamps to 0 makes the next press take the ANIM_START
                    // branch, and lets discardRecording reset state again.
                    audioModels.remove(position);
                    audioAdapter.notifyDataSetChanged();
                    audioStartTime = 0;
                    audioEndTime = 0;
                    durationView.setText("");
                    // The deleted row's drawable becomes playingAnimation, so it can be stopped
                    // and set back to frame 0 here.
                    playingAnimation = (AnimationDrawable) stClickImage.getDrawable();
                    audioRecorder.stop();
                    playingAnimation.stop();
                    playingAnimation.selectDrawable(0);
                    updateRecordAnimation(ANIM_RESET);
                    formBinder.refresh(imagePaths, audioModels, videoModels);
                }, confirmDialog::dismiss);
                confirmDialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F);
                confirmDialog.isTitleShow(false);
                confirmDialog.show();
            }

            @Override
            public void onAudioPlay(int position, ImageView stClickImage) {
                stopPlayback();
                // The tapped row's drawable becomes playingAnimation before play starts. The
                // startPlayAnim and stopPlayAnim callbacks then animate this row through the
                // handler.
                playingAnimation = (AnimationDrawable) stClickImage.getDrawable();
                File saveFile = audioModels.get(position).getFile();
                audioRecorder.play(saveFile.getAbsolutePath());
            }
        });
        // Runs the same layout rules as a newly added image, only after a removal.
        imageAdapter.setImageItemListener(new OpImgAdapter.ImageItemListener() {
            @Override
            public void onImageDelete(int position) {
                stopPlayback();
                ConfirmDialog confirmDialog = new ConfirmDialog(BusinessCooperate.this);
                confirmDialog.content("这张图片你确定要删除么？");
                confirmDialog.btnNum(2).cornerRadius(10).btnText(new String[]{"确定", "取消"}).btnTextColor(new int[]{ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118), ContextCompat.getColor(BusinessCooperate.this, R.color.recommend_blue_118)}).setOnBtnClickL(() -> {
                    confirmDialog.dismiss();
                    imagePaths.remove(position);
                    imageAdapter.notifyDataSetChanged();

                    // Five or more images: the add area stays visible but disabled and the plus
                    // icon and divider are hidden. One to four: everything shows and is enabled.
                    // Zero: the icon, divider and picLayout are hidden too. For example, going
                    // from 5 to 4 re-enables adding and sets the picker limit to 1.
                    if (imagePaths.size() >= 5) {
                        addImageLayout.setVisibility(View.VISIBLE);
                        addImageLayout.setEnabled(false);
                        addImageIcon.setVisibility(View.GONE);
                        addImageDivider.setVisibility(View.GONE);
                        picLayout.setVisibility(View.VISIBLE);
                    } else {
                        addImageLayout.setVisibility(View.VISIBLE);
                        addImageLayout.setEnabled(true);
                        addImageIcon.setVisibility(View.VISIBLE);
                        addImageDivider.setVisibility(View.VISIBLE);
                        picLayout.setVisibility(View.VISIBLE);
                        if (imagePaths.size() == 0) {
                            addImageIcon.setVisibility(View.GONE);
                            addImageDivider.setVisibility(View.GONE);
                            picLayout.setVisibility(View.GONE);
                        }

                    }
                    if (imagePaths.isEmpty()) {
                        imageRecycler.setVisibility(View.GONE);
                    } else {
                        imageRecycler.setVisibility(View.VISIBLE);
                    }
                    // Keeps the total at five. With 2 images left the picker may return at most 3
                    // more.
                    imagePicker.setMaxSelect(5 - imagePaths.size());
                    formBinder.refresh(imagePaths, audioModels, videoModels);
                }, confirmDialog::dismiss);
                confirmDialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F);
                confirmDialog.isTitleShow(false);
                confirmDialog.show();
            }
        });

        // Without photo permissions this only requests them. onPermissionsGranted does not reopen
        // the picker, so the user has to tap again.
        addImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                if (lacksPhotoPermission()) {
                    requestPhotoPermission();
                } else {
                    imagePicker.show();
                }
            }
        });

        // Same behaviour as the add area, for the separate plus icon.
        addImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                if (lacksPhotoPermission()) {
                    requestPhotoPermission();
                } else {
                    imagePicker.show();
                }
            }
        });

        // The whole recording gesture (press, slide, release) is handled in onRecordTouch.
        recordButton.setOnTouchListener((view, event) -> onRecordTouch(view, event));

    }

    /**
     * Missing audio permission consumes the event and requests it, so no recording starts. Every
     * other path returns false after handling the action.
     */
    private boolean onRecordTouch(View view, MotionEvent event) {
        if (lacksAudioPermission()) {
            requestAudioPermission();
            return true;
        }
        // The fifth saved recording is the limit. A sixth press only shows a toast, and no file
        // name is created.
        if (audioModels.size() >= 5) {
            ToastUtils.show("最多只能录制5条音频哦~");
            return false;
        }

        // The button's screen rectangle is recomputed on every event, so it matches the raw screen
        // coordinates used by isTouchInside. For example, a location of (100,1500) with a 200x120
        // size gives bounds (300,1620).
        int[] location = getViewLocation();
        int[] bounds = getViewBounds(location);

        // A new file name is built from the current millisecond time on each press, and later
        // events of the same press reuse it.
        File recordFile = event.getAction() != MotionEvent.ACTION_DOWN && currentRecordFile != null ? currentRecordFile : new File(AudioRecorder.RECORD_DIR + "wdAudio" + System.currentTimeMillis() + ".wav");

        switch (event.getAction()) {
            // Sliding outside the button switches to the cancel overlay, and releasing there
            // discards the clip. Once the timer has auto-stopped, movement is ignored until the
            // next press.
            case MotionEvent.ACTION_MOVE:
                if (lacksAudioPermission()) {
                    return true;
                }
                if (recordTimedOut) {
                    return true;
                }
                if (isTouchInside(location, bounds, event)) {
                    // recordSeconds above 49 means the last ten seconds before the 60-second cap,
                    // so the countdown overlay replaces the recording overlay.
                    if (recordSeconds > MAX_RECORD_SECONDS - 11) {
                        setRecordState(STATE_COUNTDOWN);
                    } else {
                        setRecordState(STATE_RECORDING);
                    }

                } else {
                    setRecordState(STATE_CANCEL);
                }
                // Keeps a scrolling parent from taking the gesture while the finger moves.
                recordButton.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            // The start timestamp is set before the permission check, so isRecordLongEnough and
            // getRecordDuration measure from this press. currentRecordFile is stored so MOVE and
            // UP events of the same press reuse this file.
            case MotionEvent.ACTION_DOWN:
                if (audioStartTime == 0) {
                    updateRecordAnimation(ANIM_START);
                } else {
                    updateRecordAnimation(ANIM_STOP);
                }
                audioStartTime = System.currentTimeMillis();
                if (lacksAudioPermission()) {
                    requestAudioPermission();
                    return true;
                }
                recordTimedOut = false;
                setRecordState(STATE_RECORDING);
                recordButton.setAlpha(0.5f);
                currentRecordFile = recordFile;
                startRecordTimer();
                audioRecorder.startRecord(recordFile.getAbsolutePath());
                recordButton.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            // After an automatic stop at the time cap, the clip is already saved, so the release
            // is ignored.
            case MotionEvent.ACTION_UP:
                if (lacksAudioPermission()) {
                    return true;
                }

                if (recordTimedOut) {
                    return true;
                }
                recordButton.setAlpha(1.0f);
                setRecordState(STATE_STOPPED);
                stopRecordTimer();
                // Three outcomes: released inside after more than 500 ms saves the clip; released
                // inside sooner shows the too-short toast and discards it; released outside
                // discards it.
                if (isTouchInside(location, bounds, event) && isRecordLongEnough()) {
                    saveRecording();
                } else if (isTouchInside(location, bounds, event) && !isRecordLongEnough()) {
                    //录音时间过短
                    Toast.makeText(this, R.string.too_short, Toast.LENGTH_SHORT).show();
                    discardRecording(recordFile);
                } else {
                    discardRecording(recordFile);
                }
                // Gives touch interception back to the parent once the gesture ends.
                recordButton.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return false;
    }

    /**
     * Does not call the presenter. The form values and the media lists leave through RxBus2 event
     * 2006 inside a BCDataSource. The roleIndex parameter carries the value captured at click
     * time.
     */
    private void submitCooperation(String content, String phone, String userName, int roleIndex) {
        hideLoading();
        showThanksDialog();
        RxBus2.getInstance().post(2006, new BCDataSource(content, userName, phone, audioModels, imagePaths, videoModels, roleIndex));
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Its single button is the only
     * way forward, and it closes the activity.
     */
    private void showThanksDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.content("感谢你的留言，稍后会有工作人员与你联系，请保持手机畅通。").btnNum(1).cornerRadius(10).btnText(new String[]{"我知道了"}).btnTextColor(new int[]{ContextCompat.getColor(this, R.color.recommend_blue_118)}).setOnBtnClickL(() -> {
            confirmDialog.dismiss();
            closeActivity(BusinessCooperate.this);
        });
        confirmDialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F);
        confirmDialog.isTitleShow(false);
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
    }

    /**
     * Presenter callback for the text-only submission.
     */
    @Override
    public void onSubmitSuccess() {
        hideLoading();
        showThanksDialog();
    }

    /**
     * Reached on a normal release and from the handler's auto-stop. The recorder is stopped before
     * getRecordPath is read. A model is added only when that path is non-empty, but the adapter is
     * notified either way.
     */
    private void saveRecording() {
        audioIndex++;
        audioRecorder.stopRecord();
        updateRecordAnimation(ANIM_STOP);
        String audioPath = audioRecorder.getRecordPath();

        if (!TextUtils.isEmpty(audioPath)) {
            File file = new File(audioPath);
            String fileSize = FileSizeFormatter.format(file.length());
            audioFiles.add(file);
            // getRecordDuration also stamps audioEndTime, which discardRecording later checks.
            audioModels.add(new AudioModel(file, getRecordDuration(), fileSize, audioIndex));
            formBinder.refresh(imagePaths, audioModels, videoModels);
        }

        audioAdapter.notifyDataSetChanged();
    }

    /**
     * The recorder deletes the given clip. Start time and button state are reset only while
     * audioEndTime is 0, meaning no clip has been saved since the last deletion reset.
     */
    private void discardRecording(File recordFile) {
        //停止录音，删除剪辑不进行保存
        audioRecorder.discardRecord(recordFile.getAbsolutePath());
        if (audioEndTime == 0) {
            //清空数据
            audioStartTime = 0;
            updateRecordAnimation(ANIM_RESET);
        }
    }

    /**
     * Strict comparisons, so a touch exactly on the button's edge counts as outside.
     */
    private boolean isTouchInside(int[] location, int[] bounds, MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        return rawX > location[0] && rawX < bounds[0] && rawY > location[1] && rawY < bounds[1];
    }

    /**
     * Returns whole seconds as text, from 1 to 60. For example, 2400 ms gives "2", 300 ms gives 0,
     * which is raised to "1", and 61000 ms has one full minute and is capped to "60".
     */
    private String getRecordDuration() {
        audioEndTime = System.currentTimeMillis();

        int l = (int) ((audioEndTime - audioStartTime) / 1000 % 60);
        int minutes = (int) ((audioEndTime - audioStartTime) / 1000 / 60);
        if (minutes > 0) {
            l = 60;
        }
        l = l <= 0 ? 1 : l;
        return l + "";
    }

    /**
     * True only when more than 500 ms have passed since the press. Exactly 500 ms counts as too
     * short.
     */
    private boolean isRecordLongEnough() {
        long duration = System.currentTimeMillis() - audioStartTime;

        long seconds = duration / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        return !(duration <= 500);
    }

    /**
     * Fires on a background thread first after one second and then every second. Each tick is only
     * a message 9 to the handler, so counting and UI changes happen on the main thread. Any
     * earlier timer is cancelled first so ticks never double up.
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
                handler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    /**
     * Nulling the field lets onDestroy tell whether a recording timer is still active.
     */
    private void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * Screen coordinates, which match MotionEvent.getRawX and getRawY.
     */
    private int[] getViewLocation() {
        int[] location = new int[2];
        recordButton.getLocationOnScreen(location);
        return location;
    }

    /**
     * Right and bottom edges, from the location plus the measured size. This relies on the button
     * having been laid out.
     */
    private int[] getViewBounds(int[] location) {
        int buttonWidth = recordButton.getMeasuredWidth();
        int buttonHeight = recordButton.getMeasuredHeight();
        return new int[]{location[0] + buttonWidth, location[1] + buttonHeight};
    }

    /**
     * Exactly one of the three overlays is visible, or none in STATE_STOPPED. Only STATE_STOPPED
     * also restores full button opacity.
     */
    private void setRecordState(int state) {
        switch (state) {
            case STATE_RECORDING:
                soundLayout.setVisibility(View.VISIBLE);
                cancelAudioLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.GONE);
                break;

            case STATE_CANCEL:
                soundLayout.setVisibility(View.GONE);
                cancelAudioLayout.setVisibility(View.VISIBLE);
                countDownLayout.setVisibility(View.GONE);
                break;

            case STATE_STOPPED:
                soundLayout.setVisibility(View.GONE);
                cancelAudioLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.GONE);
                recordButton.setAlpha(1.0f);
                break;

            case STATE_COUNTDOWN:
                soundLayout.setVisibility(View.GONE);
                cancelAudioLayout.setVisibility(View.GONE);
                countDownLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds every view before initListeners runs, because the listeners dereference these fields.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        boldContentText = (TextView) findViewById(R.id.bold_content);
        moreText = (TextView) findViewById(R.id.more_text);
        backButton = (RelativeLayout) findViewById(R.id.toolbar_leftbutton);
        bannerImage = (ImageView) findViewById(R.id.banner);
        contentEditText = (EditText) findViewById(R.id.ed_content);
        audioRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_audio);
        videoPreviewLayout = (LinearLayout) findViewById(R.id.rl_video_o);
        contentContainer = (RelativeLayout) findViewById(R.id.tv_c);
        videoThumb = (ImageView) findViewById(R.id.video_one);
        clearButton = (ImageView) findViewById(R.id.clear_tv);
        videoDurationText = (TextView) findViewById(R.id.video_record);
        imageRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_img);
        bottomLayout = (LinearLayout) findViewById(R.id.rl_bottom);
        recordButton = findViewById(R.id.click_view);
        addImageLayout = (LinearLayout) findViewById(R.id.tv_up_img);
        videoLayout = (LinearLayout) findViewById(R.id.video);
        callLayout = (LinearLayout) findViewById(R.id.go_phone);
        soundLayout = (RelativeLayout) findViewById(R.id.show_sound);
        waveBarOne = findViewById(R.id.view_one);
        waveBarTwo = findViewById(R.id.view_two);
        waveBarThree = findViewById(R.id.view_three);
        waveBarFour = findViewById(R.id.view_four);
        waveBarFive = findViewById(R.id.view_five);
        waveBarSix = findViewById(R.id.view_six);
        waveBarSeven = findViewById(R.id.view_seven);
        cancelAudioLayout = (RelativeLayout) findViewById(R.id.rela_cancel_audio);
        countDownLayout = (RelativeLayout) findViewById(R.id.time_count_down);
        countDownText = (TextView) findViewById(R.id.time_count);
        nameEditText = (EditText) findViewById(R.id.ed_name);
        phoneEditText = (EditText) findViewById(R.id.ed_phone);
        commitButton = (Button) findViewById(R.id.btn_business_commit);
        roleLayout = (RelativeLayout) findViewById(R.id.rlbc_role);
        roleText = (TextView) findViewById(R.id.tv_role);
        picLayout = (LinearLayout) findViewById(R.id.ll_pic_v);
        nameLayout = (RelativeLayout) findViewById(R.id.rlbc_name);
        phoneLayout = (RelativeLayout) findViewById(R.id.rlbc_phone);
        contentLayout = (LinearLayout) findViewById(R.id.rlbc_ontn);
        addImageDivider = findViewById(R.id.vi11);
        addImageIcon = (ImageView) findViewById(R.id.tv_up_add);


        //初始化录音RecyclerView并创建适配器
        audioRecycler.setLayoutManager(new LinearLayoutManager(this));
        imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapters are built over the activity's own lists. The activity changes those lists
        // and then calls notifyDataSetChanged on the matching adapter.
        audioAdapter = new AudioAdapter(this, audioModels);
        audioRecycler.setAdapter(audioAdapter);
        imageAdapter = new OpImgAdapter(this, imagePaths);
        imageRecycler.setAdapter(imageAdapter);

        // The plus icon, divider, image list and video preview start hidden. They appear only once
        // media exists.
        addImageIcon.setVisibility(View.GONE);
        addImageDivider.setVisibility(View.GONE);
        // initWaveBars must run first, because AudioRecorder is constructed with the waveBars
        // list.
        initWaveBars();
        initAudioRecorder();
        // Audio permission is asked for on open, before any press on the record button.
        requestAudioPermission();
        videoPreviewLayout.setVisibility(View.GONE);
        moreText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        imageRecycler.setVisibility(View.GONE);

        // One binder watches the four inputs and the three media lists and styles the commit
        // button enabled or disabled. Code that changes a list calls refresh afterwards.
        formBinder = ButtonStateBinder.create();
        formBinder.bindInput(phoneEditText).bindInput(nameEditText).bindInput(roleText).bindInput(contentEditText).bindButton(commitButton).bindList(videoModels).bindList(audioModels).bindList(imagePaths).disabledBackground(R.drawable.button_unenable).enabledBackground(R.drawable.button_enable).enabledTextColor(R.color.white).disabledTextColor(R.color.dis_text).build();

        // The picker starts with a limit of five. Picked paths are compressed with Luban before
        // being stored. While compression runs, the loading view is shown.
        imagePicker = new ImagePicker(new ImagePicker.PickerCallback() {
            @Override
            public void onImagesPicked(List<String> paths) {
                showLoading();
                Luban.with(BusinessCooperate.this)
                        .load(paths)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Luban calls onSuccess for each compressed file, so the layout
                                // rules and the picker limit are recomputed after every single
                                // image.
                                imagePaths.add(file.getAbsolutePath());
                                imageAdapter.notifyDataSetChanged();
                                hideLoading();
                                if (imagePaths.size() >= 5) {
                                    addImageLayout.setVisibility(View.VISIBLE);
                                    addImageLayout.setEnabled(false);
                                    addImageIcon.setVisibility(View.GONE);
                                    addImageDivider.setVisibility(View.GONE);
                                    picLayout.setVisibility(View.VISIBLE);
                                } else {
                                    addImageLayout.setVisibility(View.VISIBLE);
                                    addImageLayout.setEnabled(true);
                                    addImageIcon.setVisibility(View.VISIBLE);
                                    addImageDivider.setVisibility(View.VISIBLE);
                                    picLayout.setVisibility(View.VISIBLE);
                                    if (imagePaths.size() == 0) {
                                        addImageIcon.setVisibility(View.GONE);
                                        addImageDivider.setVisibility(View.GONE);
                                        picLayout.setVisibility(View.GONE);
                                    }
                                }
                                if (imagePaths.isEmpty()) {
                                    imageRecycler.setVisibility(View.GONE);
                                } else {
                                    imageRecycler.setVisibility(View.VISIBLE);
                                }
                                imagePicker.setMaxSelect(5 - imagePaths.size());
                                formBinder.refresh(imagePaths, audioModels, videoModels);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Hides the loading view and shows a toast. Nothing is added to
                                // imagePaths.
                                hideLoading();
                                ToastUtils.show("图片压缩失败");
                            }
                        }).launch();
            }
        }, 5);
    }

    /**
     * The first sentence is bold and the rest normal. Both span ranges come from the lengths of
     * the same two literals, so they must stay identical to the pieces joined into content.
     */
    private void setupBoldDescription() {
        String content = "中国蓝领垂直招聘领域领先平台，真实、快速、靠谱、有效" +
                "，做企业招聘的好伙伴 ，做外出打工者的好工具...";
        SpannableString spannableString = new SpannableString(content);
        StyleSpan span = new StyleSpan(Typeface.BOLD);

        StyleSpan span1 = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(span, 0, "中国蓝领垂直招聘领域领先平台，真实、快速、靠谱、有效".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1, "中国蓝领垂直招聘领域领先平台，真实、快速、靠谱、有效".length(), "中国蓝领垂直招聘领域领先平台，真实、快速、靠谱、有效".length() + "，做企业招聘的好伙伴 ，做外出打工者的好工具...".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        boldContentText.setText(spannableString);
    }

    @Override
    protected void initData() {
        setupBoldDescription();
    }

    @Override
    protected int getLayoutId() {
        // The translucent status flag is set here, before the layout is inflated, and cleared
        // again in onDestroy.
        Window window = getWindow();
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_business_cooperate;
    }

    @Override
    protected void onDestroy() {
        // A timer that is still set and not timed out means a press is in progress. That partial
        // file is discarded before release() so the recorder can still be used for it.
        if (recordTimer != null && !recordTimedOut && currentRecordFile != null) {
            audioRecorder.discardRecord(currentRecordFile.getAbsolutePath());
        }
        stopRecordTimer();
        stopPlayback();
        audioRecorder.release();
        Window window = getWindow();
        //透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onDestroy();
    }

    /**
     * Recording overlay states. setRecordState only needs the values to be distinct.
     */
    private static final int STATE_RECORDING = 1;
    private static final int STATE_CANCEL = 2;
    private static final int STATE_COUNTDOWN = 10;
    private static final int STATE_STOPPED = 3;

    /**
     * Actions for updateRecordAnimation. Their values are distinct from the handler's message
     * codes 4, 5 and 9.
     */
    private static final int ANIM_START = 6;
    private static final int ANIM_STOP = 7;
    private static final int ANIM_RESET = 8;

    /**
     * Recording cap in seconds. The countdown starts after tick 49, and the auto-stop comes at
     * tick 61.
     */
    private static final int MAX_RECORD_SECONDS = 60;
    /**
     * Filled in a fixed order by initWaveBars and handed to AudioRecorder.
     */
    private ArrayList<View> waveBars;

    private View waveBarOne;
    private View waveBarTwo;
    private View waveBarThree;
    private View waveBarFour;
    private View waveBarFive;
    private View waveBarSix;
    private View waveBarSeven;

    private LinearLayout bottomLayout;
    private RelativeLayout soundLayout;
    private RelativeLayout cancelAudioLayout;
    private RelativeLayout countDownLayout;
    private TextView countDownText;
    private LinearLayout callLayout;
    /**
     * Drawable of the row last played or deleted. It stays null until then. Handler messages 4 and
     * 5 use it.
     */
    private AnimationDrawable playingAnimation;

    //使用下面方式处理倒计时线程的Handler
    private CooperateHandler handler = new CooperateHandler(this);
    /**
     * Non-null from a press until a normal release or onDestroy. The auto-stop cancels it without
     * nulling.
     */
    private Timer recordTimer;
    /**
     * Ticks counted by the handler since the current press. It is reset to 0 when the timer starts
     * and at the auto-stop.
     */
    private int recordSeconds = 0;
    private ImagePicker imagePicker;
    private AudioRecorder audioRecorder;
    /**
     * Millisecond time of the last press. 0 means reset, which makes the next press take the
     * ANIM_START branch.
     */
    private long audioStartTime;
    private long audioEndTime;
    /**
     * Set after the auto-stop. It makes MOVE and UP ignore the rest of that press until the next
     * ACTION_DOWN clears it.
     */
    private boolean recordTimedOut = false;
    private View recordButton;
    /**
     * The file chosen at ACTION_DOWN, reused by the later events of the same press and by
     * onDestroy.
     */
    private File currentRecordFile;

    private void initWaveBars() {
        waveBars = new ArrayList<>();
        waveBars.add(waveBarOne);
        waveBars.add(waveBarTwo);
        waveBars.add(waveBarThree);
        waveBars.add(waveBarFour);
        waveBars.add(waveBarFive);
        waveBars.add(waveBarSix);
        waveBars.add(waveBarSeven);
    }

    private void initAudioRecorder() {
        audioRecorder = new AudioRecorder(waveBars, this);
    }

    /**
     * START and STOP only switch the row animation between frames 1 and 0, and only when a row
     * drawable exists. RESET restores the record button's opacity.
     */
    private void updateRecordAnimation(int action) {
        switch (action) {
            case ANIM_START:
                if (playingAnimation != null) {
                    playingAnimation.selectDrawable(1);
                }
                break;
            case ANIM_STOP:
                if (playingAnimation != null) {
                    playingAnimation.selectDrawable(0);
                }
                break;
            case ANIM_RESET:
                recordButton.setAlpha(1.0f);
                break;
        }
    }

    /**
     * Called before most user actions, so recorder playback stops and the row animation returns to
     * its first frame.
     */
    private void stopPlayback() {
        audioRecorder.stop();
        if (playingAnimation != null) {
            playingAnimation.stop();
            playingAnimation.selectDrawable(0);
        }
    }

    /**
     * Posted as message 5 so the drawable is changed on the handler's thread. That is the main
     * thread, since the handler is created with the activity.
     */
    @Override
    public void startPlayAnim() {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void stopPlayAnim() {
        handler.sendEmptyMessage(4);
    }

    /**
     * Static and holding the activity weakly, so queued messages and timer ticks do not keep a
     * destroyed activity alive. Codes: 4 stops the row animation, 5 starts it, 9 is a recording
     * tick.
     */
    private static class CooperateHandler extends Handler {

        private WeakReference<BusinessCooperate> activity;

        CooperateHandler(BusinessCooperate businessCooperate) {
            this.activity = new WeakReference<>(businessCooperate);
        }

        @Override
        public void handleMessage(Message msg) {
            BusinessCooperate cooperate = activity.get();
            switch (msg.what) {
                case 4:
                    cooperate.playingAnimation.selectDrawable(0);
                    cooperate.playingAnimation.stop();
                    break;
                case 5:
                    cooperate.playingAnimation.start();
                    break;
                // From tick 50 the countdown shows 60 minus the count: tick 50 shows "10" and tick
                // 60 shows "0".
                case 9:
                    cooperate.recordSeconds++;
                    if (cooperate.recordSeconds > MAX_RECORD_SECONDS - 11) {
                        cooperate.setRecordState(STATE_COUNTDOWN);
                        cooperate.countDownText.setText(String.valueOf(MAX_RECORD_SECONDS - cooperate.recordSeconds));
                    }
                    // Tick 61 ends the recording. The timer is cancelled, the clip is saved and
                    // the timeout flag is set, so the finger's later release does not save it
                    // again.
                    if (cooperate.recordSeconds > MAX_RECORD_SECONDS) {
                        cooperate.recordSeconds = 0;
                        cooperate.recordTimer.cancel();
                        cooperate.setRecordState(STATE_STOPPED);
                        cooperate.saveRecording();
                        cooperate.recordTimedOut = true;
                    }
                    break;
            }
        }
    }

    /**
     * Only the video code is acted on in onPermissionsGranted. Audio and image grants just allow
     * the next attempt to proceed.
     */
    private static final int RC_PERMISSION_AUDIO_REQUEST_CODE = 1;
    private static final int RC_PERMISSION_VIDEO_REQUEST_CODE = 9087;
    private static final int RC_PERMISSION_IMAGE_REQUEST_CODE = 9088;

    private void requestAudioPermission() {
        if (lacksAudioPermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission),
                    RC_PERMISSION_AUDIO_REQUEST_CODE, audioPermissions);
        }
    }

    /**
     * The video and photo checks below follow the same pattern with their own permission sets.
     */
    private boolean lacksAudioPermission() {
        return !EasyPermissions.hasPermissions(this, audioPermissions);
    }

    private boolean lacksVideoPermission() {
        return !EasyPermissions.hasPermissions(this, videoPermissions);
    }

    private void requestVideoPermission() {
        if (lacksVideoPermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission),
                    RC_PERMISSION_VIDEO_REQUEST_CODE, videoPermissions);
        }
    }

    private void requestPhotoPermission() {
        if (lacksPhotoPermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission),
                    RC_PERMISSION_IMAGE_REQUEST_CODE, photoPermissions);
        }
    }

    private boolean lacksPhotoPermission() {
        return !EasyPermissions.hasPermissions(this, photoPermissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_PERMISSION_VIDEO_REQUEST_CODE:
                // perms lists the permissions granted by this request. The recorder opens only
                // when all three video permissions are among them.
                if (perms.size() == videoPermissions.length) {
                    openActivity(VideoActivity.class);
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown only when some permission was permanently denied. The rationale then names each
        // denied permission's label, and the dialog leads to the app's system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            StringBuilder permission = new StringBuilder();
            for (String perm : perms) {
                // A separator goes between labels. For example, CAMERA and RECORD_AUDIO give
                // "'相机'、'录音'".
                if (permission.length() > 0 && (perm.contains("CAMERA") || perm.contains("AUDIO") || perm.contains("WRITE_EXTERNAL_STORAGE"))) {
                    permission.append("、");
                }
                if (perm.contains("CAMERA")) {
                    permission.append("'相机'");
                }
                if (perm.contains("AUDIO")) {
                    permission.append("'录音'");
                }
                if (perm.contains("WRITE_EXTERNAL_STORAGE")) {
                    permission.append("'存储'");
                }
            }
            new AppSettingsDialog.Builder(this).setTitle("提醒").setRationale("应用需要 " + permission.toString() + " 权限").build().show();
        }
    }

    /**
     * Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs the base error handling first and then shows the message as a toast.
     */
    @Override
    public void showError(int code, String msg, String fullUrl) {
        super.showError(code, msg, fullUrl);
        ToastUtils.show(msg);
    }

}

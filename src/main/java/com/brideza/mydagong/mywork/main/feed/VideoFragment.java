/*
 * Records short video in sections with the recorder SDK and hands the joined clip back to the rest
 * of the app. onViewCreated builds the camera, microphone, encoding and record settings, prepares
 * the recorder and wires the buttons; the chosen speed sets the maximum duration, the progress bar
 * scale and the concat threshold. RecordButton callbacks (startRecording, pauseRecording) begin
 * and end sections, run a 10-second countdown and add break points to the SectionProgressBar.
 * Sections are joined either from the concat button or from onRecordCompleted, with progress shown
 * in a cancellable dialog. onSaveVideoSuccess leads to finishWithVideo, which posts a VideoModel
 * on RxBus2 and closes the activity. Recorder callbacks hop to the UI thread through runOnUiThread
 * before touching views, except onSaveVideoCanceled.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.VideoModel;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.CountDownUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.FileSizeFormatter;
import com.brideza.mydagong.mywork.view.RecordButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 拍摄视频
 */

public class VideoFragment extends Fragment implements PLFocusListener, PLRecordStateListener, PLVideoSaveListener, RecordButton.OnRecordListener {
    /**
     * Nine ascending bitrate values, from 500000 to 8000000, exposed as a public constant.
     */
    public static final int[] BITRATE_OPTIONS = new int[]{500000
            , 800000
            , 1000000
            , 1200000
            , 1600000
            , 2000000
            , 2500000
            , 4000000
            , 8000000};

    /**
     * Speed picked from RecordConfig.recordSpeeds; the maximum record duration is
     * recordSpeed*10*1000 ms and the first progress point is recordSpeed*1000 ms, so a speed of 2
     * gives 20000 and 2000.
     */
    private double recordSpeed;
    private GLSurfaceView previewView;
    private View switchCameraButton;
    private View flashButton;
    private FocusIndicator focusIndicator;
    private SeekBar brightnessSeekBar;
    private RecordButton recordButton;
    private View deleteButton;
    private View concatButton;
    private LinearLayout buttonsLayout;
    private TextView selectedSpeedView;
    /**
     * Flash state toggled by the flash button and forced back to off in onReady.
     */
    private boolean flashOn;

    /**
     * The five speed labels, in the same order as the recordSpeeds indices 0 to 4 that the speed
     * switch assigns.
     */
    private List<TextView> speedTextViews;

    /**
     * Total recorded milliseconds, written on the UI thread by updateSectionState; finishWithVideo
     * divides it by 1000 for the model, so 7450 becomes 7.
     */
    private long recordedDuration;

    //自定义对象
    private PLShortVideoRecorder recorder;
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLRecordSetting recordSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    private PLFaceBeautySetting faceBeautySetting;
    private SectionProgressBar progressBar;
    private TextView timeText;
    /**
     * Left and top margins applied to the focus indicator when a manual focus starts.
     */
    private int focusX;
    private int focusY;
    private View backButton;

    // 拍摄
    private boolean sectionRecording;
    /**
     * Cumulative end times of the finished sections: each push is the previous top plus the
     * elapsed time of the new section, so the top is always the running total. Sections of 2000
     * and 3000 ms push 2000, then 5000. onSectionDecreased pops it together with the last break
     * point.
     */
    private Stack<Long> sectionDurations = new Stack<>();
    /**
     * Total duration last reported by onSectionIncreased; the concat button requires at least 1000
     * ms of it.
     */
    private long totalDuration;
    /**
     * Wall-clock time taken when a section begins, subtracted in pauseRecording to measure the
     * section.
     */
    private long sectionStartTime;
    private boolean concatPending = false;

    /**
     * Set once an automatic join has been started from onRecordCompleted.
     */
    private boolean concatDone;

    //拼接进度条
    private ConcatProgressDialog progressDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.user_fragment_take_picture, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        speedTextViews = new ArrayList<>();

        progressBar = (SectionProgressBar) view.findViewById(R.id.record_progressbar);
        timeText = (TextView) view.findViewById(R.id.sec_video);
        previewView = (GLSurfaceView) view.findViewById(R.id.preview);
        recordButton = (RecordButton) view.findViewById(R.id.record);
        deleteButton = view.findViewById(R.id.delete);
        concatButton = view.findViewById(R.id.concat);
        buttonsLayout = (LinearLayout) view.findViewById(R.id.btns);

        focusIndicator = (FocusIndicator) view.findViewById(R.id.focus_indicator);
        brightnessSeekBar = (SeekBar) view.findViewById(R.id.adjust_brightness);
        //SDK Init
        recorder = new PLShortVideoRecorder();
        // Listeners are set before prepare so that onReady, errors and focus events reach this
        // fragment.
        recorder.setRecordStateListener(this);
        recorder.setFocusListener(this);

        //返回键
        backButton = view.findViewById(R.id.back_button_edit);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity directly, without joining any recorded sections.
                getActivity().finish();
            }
        });

        progressDialog = new ConcatProgressDialog(getActivity());
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog, for example with the back key, asks the recorder to stop
                // the join in progress.
                recorder.cancelConcat();
            }
        });

        // Starts at index 2, the same entry the normal speed label selects in the listener below.
        recordSpeed = RecordConfig.recordSpeeds[2];

        cameraSetting = new PLCameraSetting();
        // Prefers a third camera, then the front one, then the back one.
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacing();
        cameraSetting.setCameraId(cameraFacingId);
        cameraSetting.setCameraPreviewSizeRatio(RecordConfig.previewSizeRatios[1]);
        cameraSetting.setCameraPreviewSizeLevel(RecordConfig.previewSizeLevels[2]);

        microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(RecordConfig.channelCounts[0] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

        videoEncodeSetting = new PLVideoEncodeSetting(getActivity());
        // Encoding size level index 9 and bitrate index 7 come from RecordConfig, with hardware
        // codecs turned on for video and audio.
        videoEncodeSetting.setEncodingSizeLevel(RecordConfig.encodingSizeLevels[9]);
        videoEncodeSetting.setEncodingBitrate(RecordConfig.encodingBitrates[7]);
        videoEncodeSetting.setHWCodecEnabled(true);

        audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        audioEncodeSetting.setChannels(RecordConfig.channelCounts[0]);

        recordSetting = new PLRecordSetting();
        // The cast truncates any fraction; a speed of 0.5 gives 5000 ms.
        recordSetting.setMaxRecordDuration((long) (recordSpeed * 10 * 1000));
        recordSetting.setVideoCacheDir(VideoPaths.cacheDir);
        recordSetting.setVideoFilepath(VideoPaths.videoFilePath);

        faceBeautySetting = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);

        // prepare binds the preview surface to the settings; the recorder signals readiness
        // through onReady, which enables the record button.
        recorder.prepare(
                previewView,
                cameraSetting,
                microphoneSetting,
                videoEncodeSetting,
                audioEncodeSetting,
                null,
                recordSetting);

        //设置第一个提示点的时间
        progressBar.setFirstPointTime((long) (recordSpeed * 1000));

        //初始化按钮状态
        updateSectionState(0, 0);

        recorder.setRecordSpeed(recordSpeed);

        //设置segement的最大时间点
        progressBar.setTotalTime(getActivity(), recordSetting.getMaxRecordDuration());

        // Switches once right after prepare, away from the facing chosen by chooseCameraFacing.
        recorder.switchCamera();

        ImageView screenRotateButton = (ImageView) view.findViewById(R.id.screen_rotate_button);
        screenRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteButton.isEnabled();
            }
        });

        //图片
        ImageView captureFrameButton = (ImageView) view.findViewById(R.id.capture_frame_button);
        captureFrameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame arrives asynchronously; a null frame is only logged.
                recorder.captureFrame(new PLCaptureFrameListener() {
                    @Override
                    public void onFrameCaptured(PLVideoFrame capturedFrame) {
                        if (capturedFrame == null) {
                            Log.e("VideoFragment", "capture frame failed");
                            return;
                        }
                        Log.i("VideoFragment", "captured frame width: " + capturedFrame.getWidth() +
                                " height: " + capturedFrame.getHeight() + " timestamp: " + capturedFrame.getTimestampMs());
                        FileOutputStream stream = null;
                        try {
                            // FileOutputStream truncates the file, so each capture replaces the
                            // previous JPEG, written at quality 100.
                            stream = new FileOutputStream(VideoPaths.framePath);
                            capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.close();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        //翻转摄像头
        switchCameraButton = view.findViewById(R.id.switch_camera);
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorder.switchCamera();
                // The indicator belonged to the previous camera's focus point, so it is cleared on
                // each switch.
                focusIndicator.clear();
            }
        });

        //开启闪光灯和关闭闪光灯
        flashButton = view.findViewById(R.id.switch_flash);
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flashOn = !flashOn;
                recorder.setFlashEnabled(flashOn);
                // The activated state mirrors flashOn so the button shows whether the flash is on.
                flashButton.setActivated(flashOn);
            }
        });

        //设置拍摄速度
        TextView superSlowSpeedText = (TextView) view.findViewById(R.id.super_slow_speed_text);
        TextView slowSpeedText = (TextView) view.findViewById(R.id.slow_speed_text);
        TextView normalSpeedText = (TextView) view.findViewById(R.id.normal_speed_text);
        TextView fastSpeedText = (TextView) view.findViewById(R.id.fast_speed_text);
        TextView superFastSpeedText = (TextView) view.findViewById(R.id.super_fast_speed_text);

        speedTextViews.add(superSlowSpeedText);
        speedTextViews.add(slowSpeedText);
        speedTextViews.add(normalSpeedText);
        speedTextViews.add(fastSpeedText);
        speedTextViews.add(superFastSpeedText);

        View.OnClickListener listener = new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // The speed is locked once the bar holds recorded time, because the maximum
                // duration and the bar scale are derived from it and would no longer fit the
                // existing sections.
                if (progressBar.hasRecorded()) {
                    Toaster.show(getActivity(), "已经拍摄视频，无法再设置拍摄倍数！");
                    return;
                }
                //设置选择颜色
                if (selectedSpeedView != null) {
                    selectedSpeedView.setTextColor(getResources().getColor(R.color.user_speedTextNormal));
                }
                // Every label loses its background before the clicked one is highlighted, so only
                // one stays marked.
                for (TextView view : speedTextViews) {
                    view.setBackground(null);
                }
                TextView speedText = (TextView) v;
                speedText.setBackground(getActivity().getDrawable(R.drawable.shape_btn_true));
                selectedSpeedView = speedText;

                // An unknown id falls to default and keeps the previous speed, though the derived
                // values below are still reapplied.
                switch (v.getId()) {
                    case R.id.super_slow_speed_text:
                        recordSpeed = RecordConfig.recordSpeeds[0];
                        break;
                    case R.id.slow_speed_text:
                        recordSpeed = RecordConfig.recordSpeeds[1];
                        break;
                    case R.id.normal_speed_text:
                        recordSpeed = RecordConfig.recordSpeeds[2];
                        break;
                    case R.id.fast_speed_text:
                        recordSpeed = RecordConfig.recordSpeeds[3];
                        break;
                    case R.id.super_fast_speed_text:
                        recordSpeed = RecordConfig.recordSpeeds[4];
                        break;
                    default:
                        break;
                }
                // Recomputes the same values as onViewCreated so the recorder and the bar stay in
                // step with the new speed.
                recordSetting.setMaxRecordDuration((long) (recordSpeed * 10 * 1000));
                recorder.setRecordSpeed(recordSpeed);
                //设置第一个提示点的时间
                progressBar.setFirstPointTime((long) (recordSpeed * 1000));
                //设置segement的最大时间点
                progressBar.setTotalTime(getActivity(), recordSetting.getMaxRecordDuration());
            }
        };
        superSlowSpeedText.setOnClickListener(listener);
        slowSpeedText.setOnClickListener(listener);
        normalSpeedText.setOnClickListener(listener);
        fastSpeedText.setOnClickListener(listener);
        superFastSpeedText.setOnClickListener(listener);

        //拼接
        concatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //长度不少于1秒
                if (totalDuration >= 1000) {
                    countdownSeconds = 0;
                    progressDialog.show();
                    concatSections();
                    pauseRecording();
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("宝宝，录制视频至少要一秒的时间哦~");
                        }
                    });
                }
            }
        });
        //删除
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The recording is paused first so that an active section is ended before all
                    // sections are deleted; the countdown budget and the bar are then reset, and
                    // both buttons are hidden again.
                    pauseRecording();
                    //暂停后调用 删除所有视频段
                    recorder.deleteAllSections();
                    progressBar.reset();
                    countdownSeconds = 0;
                    deleteButton.setVisibility(View.GONE);
                    concatButton.setVisibility(View.GONE);
                    timeText.setText("宝宝，点击录制视频哦~");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //背景效果，尚未完成
        ImageView backEffectImage = (ImageView) view.findViewById(R.id.btn_camera_effect);
        backEffectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Seconds already used from the shared 10-second budget; startRecording counts down from 10
     * minus this value. If onNext last delivered 7, this holds 3 and the next section counts from
     * 7.
     */
    private int countdownSeconds = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here because the record button was found in onViewCreated, which runs before
        // this callback.
        recordButton.setOnRecordStateChangedListener(this);
    }

    /**
     * The flag is inverted for camera switching: true, used while a section records, disables the
     * switch and activates the record button, and false restores both.
     */
    private void setControlsEnabled(boolean enable) {
        switchCameraButton.setEnabled(!enable);
        recordButton.setActivated(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; the picked item is resolved to a path, and only a non-empty
        // path is set as the music file.
        if (resultCode == -1) {
            final String path = PathResolver.getPath(getContext(), intent.getData());
            Log.i("VideoFragment", "Select file: " + path);
            if (path != null && !"".equals(path)) {
                recorder.setMusicFile(path);
            }
        }
    }

    @Override
    public void onReady() {
        // Runs once the recorder is prepared: the flash button appears only if flash is supported,
        // the flash starts off, recording is enabled and the exposure bar is configured.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flashButton.setVisibility(recorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                flashOn = false;
                flashButton.setActivated(flashOn);
                recordButton.setEnabled(true);
                setupExposure();
                Toaster.show(getActivity(), "可以开始拍摄咯");
            }

        });
    }

    @Override
    public void onError(final int i) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorder's error code is passed unchanged to Toaster.showError.
                Toaster.showError(getActivity(), i);
            }

        });
    }

    @Override
    public void onDurationTooShort() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(getActivity(), "宝宝，你录的视频段太短了");
            }

        });
    }

    @Override
    public void onRecordStarted() {
        Log.i("VideoFragment", "record start time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        Log.i("VideoFragment", "record stop time: " + System.currentTimeMillis());
        // Controls go back to their idle state on the UI thread once the recorder stops.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setControlsEnabled(false);
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        // Stored for the one-second check on the concat button; updateSectionState posts the
        // button states itself.
        this.totalDuration = totalDuration;
        Log.i("VideoFragment", "section increased incDuration: " + incDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        updateSectionState(sectionCount, totalDuration);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        Log.i("VideoFragment", "section decreased decDuration: " + decDuration + " totalDuration: " + totalDuration + " sectionCount: " + sectionCount);
        updateSectionState(sectionCount, totalDuration);
        // The bar and the stack shrink together; Stack.pop throws EmptyStackException if no
        // matching push came from pauseRecording.
        progressBar.removeLastBreakPoint();
        sectionDurations.pop();
    }

    @Override
    public void onRecordCompleted() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordButton.reset();
                concatPending = false;
                progressDialog.show();
                recorder.concatSections(VideoFragment.this);
                concatDone = true;
            }
        });
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fraction becomes a whole percent, truncated, so 0.427 shows 42.
                progressDialog.setProgress((int) (percentage * 100));
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int i) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is closed before the failure toast so the message is not hidden
                // behind it.
                progressDialog.dismiss();
                Toaster.show(getActivity(), "宝宝，视频没有办法拼在一起，重拍一次把~");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        progressDialog.dismiss();
    }

    //保存成功，发送视频信息并关闭界面
    @Override
    public void onSaveVideoSuccess(String s) {
        //判断拍摄的视频能否成功
        if (TextUtils.isEmpty(s)) {
            ToastUtils.show("宝宝，你拍视频的视频已经去了西天极乐世界，重新拍一下吧~");
            return;
        }
        finishWithVideo(s, s);
    }

    private void setupExposure() {
        final int maxExposure = recorder.getMaxExposureCompensation();
        final int minExposure = recorder.getMinExposureCompensation();
        // Minimum and maximum both zero means the camera offers no compensation, so the bar gets
        // no listener.
        boolean enabled = maxExposure != 0 || minExposure != 0;
        brightnessSeekBar.setOnSeekBarChangeListener(enabled ? new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar runs from 0 to max plus the size of min and starts at the size of min,
                // which is zero compensation. For min -2 and max 4, progress 0 gives -2, progress
                // 2 gives 0, and progress 3 gives 1, up to progress 6 giving 4.
                recorder.setExposureCompensation(minExposure + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        } : null);
        // The bar length spans the whole range, so a minimum of -3 and a maximum of 3 give length
        // 6 with the thumb at 3.
        brightnessSeekBar.setMax(maxExposure + Math.abs(minExposure));
        brightnessSeekBar.setProgress(Math.abs(minExposure));
    }


    /**
     * Posted to the UI thread because recorder callbacks call it. Delete is enabled once any
     * section exists, and concat once the duration reaches recordSpeed*1000 ms, for example 2000
     * ms at speed 2.
     */
    private void updateSectionState(final int sectionCount, final long duration) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordedDuration = duration;
                deleteButton.setEnabled(sectionCount > 0);
                concatButton.setEnabled(duration >= recordSpeed * 1000);
            }
        });
    }

    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacing() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }


    //拼接视频
    private void concatSections() {
        concatPending = false;
        // Clears the pending flag and starts the join; progress and the result come back through
        // this fragment's PLVideoSaveListener methods.
        recorder.concatSections(this);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onManualFocusStart(boolean success) {
        if (success) {
            Log.i("VideoFragment", "manual focus begin success");
            // The cast needs the indicator to sit in a FrameLayout; any other parent's layout
            // params would throw ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) focusIndicator.getLayoutParams();
            params.leftMargin = focusX;
            params.topMargin = focusY;
            focusIndicator.setLayoutParams(params);
            focusIndicator.showStart();
        } else {
            focusIndicator.clear();
            Log.i("VideoFragment", "manual focus not supported");
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onManualFocusStop(boolean success) {
        Log.i("VideoFragment", "manual focus end result: " + success);
        // The indicator shows the outcome of the focus attempt started in onManualFocusStart.
        if (success) {
            focusIndicator.showSuccess();
        } else {
            focusIndicator.showFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i("VideoFragment", "manual focus canceled");
        focusIndicator.clear();
    }

    @Override
    public void onAutoFocusStart() {
        Log.i("VideoFragment", "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i("VideoFragment", "auto focus stop");
    }

    @Override
    public void onRecordProgress(float percentage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The recorder follows the fragment lifecycle: resumed here, paused in onPause after the
        // controls are reset, and destroyed in onDestroy.
        recorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        setControlsEnabled(false);
        recorder.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recorder.destroy();
    }

    private Subscription countdownSubscription;

    /**
     * The file size is formatted first; the trimmer reads frame 0 and is destroyed once the bitmap
     * is taken. The bitmap is saved in tempDir as the cover, and the model, holding the path,
     * size, whole seconds and cover path, is posted under event 2003 before the activity closes.
     */
    private void finishWithVideo(String videoFile, String coverPath) {
        //计算视频大小
        String fileSize = FileSizeFormatter.format(new File(videoFile).length());
        PLShortVideoTrimmer trimmer = new PLShortVideoTrimmer(getActivity(), videoFile, VideoPaths.tempDir);
        //从视频中获得第一帧画面
        PLVideoFrame firstFrame = trimmer.getVideoFrameByIndex(0, false);
        Bitmap firstFrameBitmap = firstFrame.toBitmap();
        trimmer.destroy();
        //生成第一张图片
        File firstFrameFile = PhoneUtils.saveBitmap(firstFrameBitmap, VideoPaths.tempDir);
        VideoModel videoModel = new VideoModel(videoFile, fileSize, recordedDuration / 1000, firstFrameFile.getAbsolutePath());
        //发送成功事件，关闭界面
        RxBus2.getInstance().post(2003, videoModel);
        getActivity().finish();
    }

    @Override
    public void startRecording() {
        concatButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        if (sectionRecording || !recorder.beginSection()) {
            Toaster.show(getActivity(), "无法开始视频段录制");
            return;
        }
        sectionRecording = true;
        // Wall-clock start; pauseRecording subtracts it to place the next break point.
        sectionStartTime = System.currentTimeMillis();
        //发送开始
        progressBar.setCurrentState(SectionProgressBar.State.START);
        setControlsEnabled(true);
        //倒计时
        countdownSubscription = CountDownUtils.countdown(10 - countdownSeconds)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showCountdown((Integer) o);
                    }

                    public void showCountdown(Integer seconds) {
                        // The elapsed seconds are stored and shown together; an emitted 7 stores 3
                        // and displays 3 with the seconds suffix.
                        countdownSeconds = 10 - seconds;
                        timeText.setText(MessageFormat.format("{0}秒", String.valueOf(10 - seconds)));
                    }
                });
    }

    @Override
    public void pauseRecording() {
        // The buttons are shown before the guard, so calls made when nothing is recording, such as
        // from concat or delete, still reveal them.
        concatButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        if (!sectionRecording) {
            return;
        }
        // Stops the countdown so it does not keep updating the text or countdownSeconds after the
        // section ends.
        if (!countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        //停留时间
        long recordingSectionDuration = System.currentTimeMillis() - sectionStartTime;
        //视频段暂停录制
        progressBar.setCurrentState(SectionProgressBar.State.PAUSE);
        //结束视频段
        recorder.endSection();
        sectionRecording = false;
        //所有视频段加起来的总时长
        long totalDuration = recordingSectionDuration + (sectionDurations.isEmpty() ? 0 : sectionDurations.peek());
        sectionDurations.push(totalDuration);
        //定格总的时间
        progressBar.addBreakPoint(totalDuration);

    }
}

/*
 * Collects user feedback as typed text plus an optional press-and-hold voice clip, and hands both
 * to the injected presenter for sending. A touch listener on the press area starts and stops the
 * VoiceRecorder, showing overlay hints through switchRecordView and an audio bubble through
 * setRecordState. A Timer posts a tick every second to FeedbackHandler, which counts
 * elapsedSeconds, shows a countdown in the last ten seconds and ends the recording after sixty. A
 * nonzero recordEndTime means a finished clip is kept until deleted. Both success and error end in
 * the same thank-you dialog, which closes the activity.
 */
package com.brideza.mydagong.mywork.personal.about.opinion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.listener.RecordListener;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.utils.ButtonEnabler;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.VoiceRecorder;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class OpinionFeedbackActivity extends BaseMvpActivity<PersonalContract.OpinionPresenter>
        implements RecordListener, PersonalContract.OpinionView, EasyPermissions.PermissionCallbacks {

  private WdToolBar toolBar;
  private TextView countText;
  private EditText inputEdit;
  private TextView lengthCountText;
  private RelativeLayout countDownLayout;

  private View pressView;

  private View waveOne;
  private View waveTwo;
  private View waveThree;
  private View waveFour;
  private View waveFive;
  private View waveSix;
  private View waveSeven;
  private RelativeLayout soundLayout;
  private RelativeLayout cancelAudioLayout;
  private RelativeLayout audioCellLayout;
  private ImageView soundWaveView;
  private ImageView deleteAudioView;
  private RelativeLayout blueCellLayout;
  private Button submitBtn;
  private TextView audioLengthText;

  private int screenWidth;
  private int rightBound;
  private int topOffset;

  private VoiceRecorder recorder;

  private AnimationDrawable soundWaveAnim;

  /**
   * These constants drive switchRecordView (start, cancel, long, record) and setRecordState
   * (ready, counting, hidden). FeedbackHandler passes the literals 10 and 3, so those two values
   * must stay in step with it.
   */
  private final int stateStart = 1;
  private final int stateCancel = 2;
  private final int stateLong = 10;
  private final int stateRecord = 3;
  private final int stateReady = 6;
  private final int stateCounting = 7;
  private final int stateHidden = 8;
  /**
   * Recording stops itself once elapsedSeconds exceeds this value. The countdown overlay shows
   * once more than maxRecordSeconds - 11 = 49 seconds have passed.
   */
  private final int maxRecordSeconds = 60;

  protected String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};

  private List<View> waveViews;

  /**
   * Zero means no clip is being recorded or kept. It is set on each ACTION_DOWN and reset by
   * delete and by hideBubbleIfNoneKept.
   */
  private long recordStartTime;
  /**
   * Only formatRecordSeconds sets this, when a clip is kept; while it is nonzero, the bubble stays
   * visible even if a later attempt is cancelled.
   */
  private long recordEndTime;
  private int elapsedSeconds = 0;
  /**
   * Set when the 60-second limit ends a recording from the handler, so the remaining MOVE, UP and
   * CANCEL events of that press are ignored. It is cleared on the next permitted ACTION_DOWN.
   */
  private boolean recordInterrupted = false;

  private Timer countTimer;

  /**
   * Built with the activity on the main thread, so it applies messages on the main looper; it is
   * also cleared in onDestroy.
   */
  private FeedbackHandler handler = new FeedbackHandler(this);

  @Override
  public void submitText() {
    // Sends the trimmed text with an empty audio path; submitWithAudio sends the same fields plus
    // the clip path.
    presenter.sendFeedback(PhoneUtils.getVersionName(this), inputEdit.getText().toString().trim(), PhoneUtils
            .getDeviceInfo(), "");
  }

  @Override
  public void submitWithAudio(String audioPath) {
    presenter.sendFeedback(PhoneUtils.getVersionName(this), inputEdit.getText().toString().trim(), PhoneUtils.getDeviceInfo()
            , audioPath);
  }

  @Override
  public void onFeedbackSuccess() {
    showThanksDialog();
  }

  @Override
  public void showError(int errCode, String errMsg) {
    // After the base error handling, the same thank-you dialog as on success is shown.
    super.showError(errCode, errMsg);
    showThanksDialog();
  }

  private void showThanksDialog() {
    ActionDialog dialog = new ActionDialog(this);
    dialog.content(getString(R.string.thanks_for_feedback_we_will_do_better)).btnNum(1).isTitleShow(false).cornerRadius(10f).btnText(
            new String[]{getString(R.string.i_know)}).contentGravity(Gravity.CENTER).btnTextColor(
            new int[]{ContextCompat.getColor(this, R.color.broker_help_blue_30)}).setOnBtnClickL(() -> {
      // Dismissing the dialog also closes the activity, ending the feedback flow.
      dialog.dismiss();
      closeActivity(this);
    });
    dialog.show();
  }

  @Override
  protected boolean initInjector(ActivityModule activityModule) {
    // Injects the presenter through the Dagger component; FeedbackModule receives this activity
    // for both constructor arguments.
    DaggerFeedbackComponent.builder().activityModule(activityModule).feedbackModule(
            new FeedbackModule(this, this)).build().inject(this);
    return true;
  }

  private void initRecorder() {
    // Needs waveViews already filled, which is why initViews calls initWaveViews before this
    // method.
    recorder = new VoiceRecorder(waveViews, this);

    screenWidth = getScreenWidth();
    // The touch area runs rightBound wide and topOffset high from the press view's corner. For
    // example, if dp2px multiplies by a density of 3, a 1080px screen gives 1080 - 288 = 792px
    // wide and 102px high.
    rightBound = screenWidth - DensityUtils.dp2px(this, 96);
    topOffset = DensityUtils.dp2px(this, 34);

  }

  private void bindViews() {

    submitBtn = (Button) findViewById(R.id.btn_feed);
    toolBar = (WdToolBar) findViewById(R.id.tb_feedback);
    inputEdit = (EditText) findViewById(R.id.ed_input);
    lengthCountText = (TextView) findViewById(R.id.tv_ems_length);

    pressView = findViewById(R.id.click_view);

    waveOne = findViewById(R.id.view_one);
    waveTwo = findViewById(R.id.view_two);
    waveThree = findViewById(R.id.view_three);
    waveFour = findViewById(R.id.view_four);
    waveFive = findViewById(R.id.view_five);
    waveSix = findViewById(R.id.view_six);
    waveSeven = findViewById(R.id.view_seven);

    soundLayout = (RelativeLayout) findViewById(R.id.show_sound);
    cancelAudioLayout = (RelativeLayout) findViewById(R.id.rela_cancel_audio);
    audioCellLayout = (RelativeLayout) findViewById(R.id.all_audio_cell);
    soundWaveView = (ImageView) findViewById(R.id.image_sound_wave);
    deleteAudioView = (ImageView) findViewById(R.id.delete_audio);
    audioLengthText = (TextView) findViewById(R.id.audio_length);

    blueCellLayout = (RelativeLayout) findViewById(R.id.blue_cell);

    countText = (TextView) findViewById(R.id.time_count);
    countDownLayout = (RelativeLayout) findViewById(R.id.time_count_down);

    // The cast requires the image's drawable to be an AnimationDrawable; setRecordState and the
    // handler select its frames 0 and 1.
    soundWaveAnim = (AnimationDrawable) soundWaveView.getDrawable();

    // The bubble starts hidden until a recording begins.
    setRecordState(stateHidden);
  }

  private void requestAudioPermission() {
    // Asks only when the permission is missing, using request code 1. The callbacks below do
    // nothing, so each ACTION_DOWN rechecks the permission itself.
    if (lacksPermission()) {
      EasyPermissions.requestPermissions(this,
              getString(R.string.app_need_this_permission),
              1, permissions);
    }
  }

  private boolean lacksPermission() {
    return !EasyPermissions.hasPermissions(this, permissions);
  }

  private void initWaveViews() {
    waveViews = new ArrayList<>();
    waveViews.add(waveOne);
    waveViews.add(waveTwo);
    waveViews.add(waveThree);
    waveViews.add(waveFour);
    waveViews.add(waveFive);
    waveViews.add(waveSix);
    waveViews.add(waveSeven);
  }

  @Override
  protected void onResume() {
    super.onResume();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context
            .INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(inputEdit, 0);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context
            .INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }
    // Stops the tick timer before releasing the recorder, and clears queued messages, so no
    // pending tick reaches onRecordFinished afterwards.
    stopCountdown();
    recorder.release();
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.opinion_feedback;
  }

  private void onRecordFinished() {
    // Ends the clip. formatRecordSeconds then stamps recordEndTime and sizes the bubble, and the
    // bubble switches to full opacity with the delete icon.
    recorder.stopRecord();
    audioLengthText.setText(formatRecordSeconds());
    setRecordState(stateCounting);
  }

  private void onRecordCancelled() {
    // Discards the current attempt; the bubble hides only if no earlier clip is kept.
    recorder.cancelRecord();
    hideBubbleIfNoneKept();
  }

  private void hideBubbleIfNoneKept() {
    // For example, cancelling a second attempt after a kept clip leaves recordEndTime nonzero, so
    // the old clip's bubble remains.
    if (recordEndTime == 0) {
      recordStartTime = 0;
      setRecordState(stateHidden);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void initListeners() {
    toolBar.getmLeftButton().setOnClickListener(view -> closeActivity(this));
    // The audio length label is registered as an input alongside the text field; it gets text only
    // when a clip is kept and is cleared on delete.
    ButtonEnabler.create().bindButton(submitBtn).minLength(1).addInput(inputEdit).addInput(audioLengthText)
            .enabledBackground(R.drawable.withdraw_bg)
            .disabledBackground(R.drawable.withdraw_bg_normal).build();

    inputEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
          // Shows the count remaining out of 100: typing 30 chars shows 70.
          int wordCount = 100 - editable.length();
          lengthCountText.setText(String.valueOf(wordCount));
        } else {
          lengthCountText.setText(String.valueOf(100));
        }
      }
    });

    submitBtn.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        presenter.submitFeedback(recorder.getRecording());
      }
    });

    audioCellLayout.setOnClickListener(view -> recorder.playRecord());

    // Clears both timestamps so the next press starts in the dim ready state, and rewinds the wave
    // animation to frame 0.
    deleteAudioView.setOnClickListener(view -> {
      recordStartTime = 0;
      recordEndTime = 0;
      audioLengthText.setText("");
      recorder.deleteRecord();
      soundWaveAnim.stop();
      soundWaveAnim.selectDrawable(0);
      setRecordState(stateHidden);
    });

    // The hit rectangle is recomputed from the press view's screen position on every event.
    pressView.setOnTouchListener((view, motionEvent) -> {
      int[] location = getPressLocation();
      int[] maxLocation = offsetBounds(location);
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // A zero start time means no clip is kept, so the bubble appears dim; otherwise the kept
          // clip's bubble stays at full opacity.
          if (recordStartTime == 0) {
            setRecordState(stateReady);
          } else {
            setRecordState(stateCounting);
          }
          recordStartTime = System.currentTimeMillis();
          // Without permission, the start time just set is cleared again when no clip is kept, and
          // the permission prompt opens instead of recording.
          if (lacksPermission()) {
            hideBubbleIfNoneKept();
            requestAudioPermission();
          } else {
            recordInterrupted = false;
            switchRecordView(stateStart);
            pressView.setAlpha(0.5f);
            startCountdown();
            recorder.startRecord();
          }
          break;
        case MotionEvent.ACTION_UP:
          // Skipped when the 60-second limit has already finished this recording.
          if (!lacksPermission() && !recordInterrupted) {
            pressView.setAlpha(1f);
            switchRecordView(stateRecord);
            stopCountdown();
            // Released inside after at least 2 seconds keeps the clip. Inside but shorter shows a
            // toast and discards it, and released outside means the finger slid off to cancel.
            if (isTouchInside(location, maxLocation, motionEvent) && isRecordLongEnough()) {
              onRecordFinished();
            } else if (isTouchInside(location, maxLocation, motionEvent)
                    && !isRecordLongEnough()) {
              Toast.makeText(this, R.string.too_short, Toast.LENGTH_SHORT).show();
              onRecordCancelled();
            } else {
              onRecordCancelled();
            }
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (!lacksPermission() && !recordInterrupted) {
            if (isTouchInside(location, maxLocation, motionEvent)) {
              // Past 49 elapsed seconds, the countdown overlay replaces the recording hint.
              switchRecordView(elapsedSeconds > maxRecordSeconds - 11 ? stateLong :
                      stateStart);
            } else {
              switchRecordView(stateCancel);
            }
          }
          break;
        case MotionEvent.ACTION_CANCEL:
          if (!lacksPermission() && !recordInterrupted) {
            switchRecordView(stateRecord);
            stopCountdown();
            onRecordCancelled();
          }
          break;
        default:
          break;
      }
      // Consuming every event keeps MOVE and UP coming to this listener after DOWN.
      return true;
    });
  }

  /**
   * 获取按压view的位置
   */
  private int[] getPressLocation() {
    int[] location = new int[2];
    pressView.getLocationOnScreen(location);
    return location;
  }

  /**
   * 计算按压区域的右下边界
   */
  private int[] offsetBounds(int[] location) {
    return new int[]{location[0] + rightBound, location[1] + topOffset};
  }

  /**
   * 判断点击位置是否在压住的view里面
   */
  private boolean isTouchInside(int[] location, int[] maxLocation, MotionEvent motionEvent) {
    float x = motionEvent.getRawX();
    float y = motionEvent.getRawY();
    // The comparisons are strict: with location (40, 1500) and bounds (832, 1602), a raw x of
    // exactly 832 counts as outside.
    return x > location[0] && x < maxLocation[0]
            && y > location[1] && y < maxLocation[1];
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // Order matters: views are bound, the wave list is built, the recorder is created with that
    // list, and then permission is requested.
    bindViews();
    initWaveViews();
    initRecorder();
    requestAudioPermission();
  }

  private void switchRecordView(int state) {
    switch (state) {
      case stateStart:
        soundLayout.setVisibility(View.VISIBLE);
        cancelAudioLayout.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.GONE);
        break;
      case stateRecord:
        soundLayout.setVisibility(View.GONE);
        cancelAudioLayout.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.GONE);
        // Also restores the press view's opacity after it was dimmed to 0.5 on press.
        pressView.setAlpha(1f);
        break;
      case stateCancel:
        soundLayout.setVisibility(View.GONE);
        cancelAudioLayout.setVisibility(View.VISIBLE);
        countDownLayout.setVisibility(View.GONE);
        break;
      case stateLong:
        soundLayout.setVisibility(View.GONE);
        cancelAudioLayout.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override
  public void startSoundAnim() {
    // Goes through the handler so the animation change runs on its looper; message 5 starts the
    // animation, and message 4 rewinds and stops it.
    handler.sendEmptyMessage(5);
  }

  @Override
  public void stopSoundAnim() {
    handler.sendEmptyMessage(4);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {

  }

  private String formatRecordSeconds() {
    // Also stamps recordEndTime, which marks the clip as kept. For example, 7,500 ms gives 7'',
    // while 65,000 ms contains a whole minute and is capped at 60''.
    recordEndTime = System.currentTimeMillis();
    int seconds = (int) ((recordEndTime - recordStartTime) / 1000 % 60);
    if ((int) ((recordEndTime - recordStartTime) / 1000 / 60) > 0) {
      seconds = 60;
    }
    updateBubbleWidth(seconds);
    return seconds + "''";
  }

  private void updateBubbleWidth(int seconds) {
    int leastWidth = DensityUtils.dp2px(this, 90);
    int height = DensityUtils.dp2px(this, 31);
    // Up to 20 s the bubble is 90dp wide, and each further second adds 2dp: 35 s gives
    // (35-20)*2+90 = 120dp, and 60 s gives 170dp. Above 60 it stays at 170dp.
    if (seconds > 20 && seconds <= 60) {
      leastWidth = DensityUtils.dp2px(this, (seconds - 20) * 2 + 90);
    } else if (seconds > 60) {
      leastWidth = DensityUtils.dp2px(this, 170);
    }
    RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(leastWidth, height);
    blueCellLayout.setLayoutParams(layoutParams);
  }

  private boolean isRecordLongEnough() {
    int minutes =
            (int) ((System.currentTimeMillis() - recordStartTime) / 1000 / 60);
    int seconds =
            (int) ((System.currentTimeMillis() - recordStartTime) / 1000 % 60);
    // Needs at least 2 whole seconds or any whole minute: 1,999 ms yields 1 s and fails.
    return minutes > 0 || seconds >= 2;
  }

  private void setRecordState(int state) {
    switch (state) {
      case stateReady:
        deleteAudioView.setVisibility(View.GONE);
        audioCellLayout.setVisibility(View.VISIBLE);
        // Ready shows a dim bubble without the delete icon and frame 1, while counting shows full
        // opacity, the delete icon and frame 0.
        blueCellLayout.setAlpha(0.2f);
        soundWaveAnim.selectDrawable(1);
        break;
      case stateCounting:
        deleteAudioView.setVisibility(View.VISIBLE);
        audioCellLayout.setVisibility(View.VISIBLE);
        blueCellLayout.setAlpha(1f);
        soundWaveAnim.selectDrawable(0);
        break;
      case stateHidden:
        audioCellLayout.setVisibility(View.GONE);
        pressView.setAlpha(1f);
        break;
      default:
        break;
    }
  }

  private void startCountdown() {
    // Resets the counter and cancels any previous timer so only one ticks; the first tick comes
    // after 1 s, then one every second.
    elapsedSeconds = 0;
    if (countTimer != null) {
      countTimer.cancel();
    }
    countTimer = new Timer();
    countTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // The Timer runs on its own thread, so it only posts message 9 and leaves all view work to
        // the handler.
        Message message = new Message();
        message.what = 9;
        handler.sendMessage(message);
      }
    }, 1000, 1000);
  }

  private void stopCountdown() {
    if (countTimer != null) {
      countTimer.cancel();
      // Nulling the timer lets startCountdown and onDestroy skip one that is already cancelled.
      countTimer = null;
    }
  }

  /**
   * Static with a weak reference, so queued messages do not keep the activity reachable; it reads
   * and changes the activity's fields directly.
   */
  private static class FeedbackHandler extends Handler {
    private WeakReference<OpinionFeedbackActivity> activityRef;

    FeedbackHandler(OpinionFeedbackActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      OpinionFeedbackActivity activity = activityRef.get();
      switch (msg.what) {
        case 5:
          activity.soundWaveAnim.start();
          break;
        case 4:
          activity.soundWaveAnim.selectDrawable(0);
          activity.soundWaveAnim.stop();
          break;
        case 9:
          activity.elapsedSeconds++;
          // From tick 50, the overlay shows the seconds left, from 60 - 50 = 10 down to 0 at tick
          // 60.
          if (activity.elapsedSeconds > 49) {
            activity.switchRecordView(10);
            activity.countText.setText(String.valueOf(activity.maxRecordSeconds - activity
                    .elapsedSeconds));
          }
          // Tick 61 ends the recording itself: the timer stops, the overlays hide and the clip is
          // kept. recordInterrupted then makes the touch listener ignore the rest of this press.
          if (activity.elapsedSeconds > activity.maxRecordSeconds) {
            activity.elapsedSeconds = 0;
            activity.countTimer.cancel();
            activity.switchRecordView(3);
            activity.onRecordFinished();
            activity.recordInterrupted = true;
          }
          break;
        default:
          break;
      }
    }
  }
}

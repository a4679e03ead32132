/*
 * Draws a play/pause overlay, a draggable seek bar with two time labels, a thin progress bar, a
 * loading spinner and a cover image over a MediaPlayerControl. setPlayState switches which of
 * these are visible for each numeric state it is given. setProgress reads position, duration and
 * buffer percentage from mMediaPlayer and pushes them into both bars and the labels. The inherited
 * mShowProgress runnable is posted when playback starts and after a drag, and removed at state 5
 * and while dragging. The show and hide overrides fade the bottom bar and keep the inherited
 * mShowing flag in step with it.
 */
package com.brideza.mydagong.mywork.function.factoryDetail.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.StatusView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

/**
 * 边播边缓冲页面具体实现
 */
public class SeamlessController extends BaseVideoController<MediaPlayerControl> implements SeekBar.OnSeekBarChangeListener {
    /**
     * 底部容器
     */
    private LinearLayout bottomBar;
    /**
     * 底部播放器的暂停按钮
     */
    private ImageView pauseButton;
    /**
     * 底部进度条
     */
    private SeekBar seekBar;
    /**
     * 全屏时底部实时刷新的进度条
     */
    private ProgressBar bottomProgress;

    /**
     * Spinner shown in states 1 and 6 and hidden in states 3, 7, -1 and 0; states 5 and 4 leave it
     * unchanged.
     */
    private ProgressBar loadingView;
    /**
     * 标题的播放按钮
     */
    private ImageView playButton;

    /**
     * Rewritten on each setProgress pass from the player's duration.
     */
    protected TextView durationView;
    /**
     * 为视频详情的时候缩略图手动控制显示与隐藏
     */
    private ImageView thumbView;
    /**
     * Built in code rather than taken from the layout; setMediaPlayer, setPlayState and the
     * net-warning methods pass it either the player or this controller.
     */
    private StatusView statusView;
    /**
     * 当前播放位置
     */
    protected TextView positionView;

    //view的显示和隐藏
    private Animation hideAnimation;
    /**
     * Both are set up in initView, the hide fade over 3000 ms and the show fade over 300 ms, and
     * they are only played on the bottom bar by hide and show.
     */
    private Animation showAnimation;
    /**
     * 是否正在拖动
     */
    private boolean dragging;


    public SeamlessController(@NonNull Context context) {
        super(context);
    }

    public SeamlessController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeamlessController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The layout named here must provide every id that initView looks up, since most of those
        // views are later used without null checks.
        return R.layout.layout_seamless_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // The controller itself takes neither clicks nor focus; only the two buttons and the seek
        // bar get listeners below.
        setClickable(false);
        setFocusable(false);
        playButton =  mControllerView.findViewById(R.id.start_play);
        pauseButton =  mControllerView.findViewById(R.id.iv_play );
        bottomBar =  mControllerView.findViewById(R.id.bottom_container);
        seekBar =  mControllerView.findViewById(R.id.seekBar);
        bottomProgress = mControllerView.findViewById(R.id.bottom_progress);
        positionView = mControllerView.findViewById(R.id.curr_position);
        loadingView =  mControllerView.findViewById(R.id.loading);
        durationView =  mControllerView.findViewById(R.id.total_position);

        // Both buttons call the same inherited doPauseResume, so which of them is visible changes
        // only the look, not the action.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
            }
        });
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
            }
        });
        thumbView = mControllerView.findViewById(R.id.thumb);
        statusView = new StatusView(getContext());
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(3000);
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(300);
        // This controller is its own seek bar listener; the three SeekBar callbacks below handle
        // drags.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);

        // super runs first so that mMediaPlayer already holds the new player when it is handed to
        // the status view.
        statusView.a(mMediaPlayer);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Each case adjusts the overlay views for one numeric state; a state with no case, such as
        // 2, changes nothing here beyond what super does.
        switch (playState) {
            // State 3 logs the play event, hides the spinner, cover and both buttons, starts
            // progress updates by posting mShowProgress and fades the bottom bar out.
            case 3:
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailVideoPlay, null);
                loadingView.setVisibility(GONE);
                post(mShowProgress);
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                hide();
                break;
            // State 5 shows the selected play button and the cover, zeroes the thin bar, hides the
            // bottom bar and removes mShowProgress so setProgress stops writing.
            case 5:
                playButton.setSelected(true);
                playButton.setVisibility(VISIBLE);
                pauseButton.setVisibility(GONE);
                bottomProgress.setProgress(0);
                thumbView.setVisibility(VISIBLE);
                bottomBar.setVisibility(GONE);
                removeCallbacks(mShowProgress);
                hideBottomBar();
                break;
            // States 1 and 6 both show the spinner and hide the bottom bar and cover; only state 1
            // also hides both buttons.
            case 1:
                hideBottomBar();
                loadingView.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                break;
            case 6:
                hideBottomBar();
                loadingView.setVisibility(VISIBLE);
                thumbView.setVisibility(GONE);
                break;
            // State 7 hides every view this controller manages: bottom bar, spinner, both buttons
            // and cover.
            case 7:
                hideBottomBar();
                loadingView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                break;
            // States -1 and 0 both fade the bar out and hide the spinner; -1 also zeroes the thin
            // bar and hands this controller to the status view.
            case -1:
                hide();
                bottomProgress.setProgress(0);
                statusView.a(this);
                loadingView.setVisibility(GONE);
                break;
            case 0:
                hide();
                loadingView.setVisibility(GONE);
                statusView.a();
                break;
            // State 4 logs the end event, swaps the play button for the pause button and fades the
            // bottom bar in.
            case 4:
                AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailVideoEnd, null);
                pauseButton.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                show();
                break;
        }
    }

    @Override
    public void showNetWarning() {
        // Net warnings are left to the status view; hideNetWarning makes the same call as state 0.
        statusView.b(this);
    }

    @Override
    public void hideNetWarning() {
        statusView.a();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        // Only the time label follows the finger here; the actual seek waits for
        // onStopTrackingTouch. duration is a long, so duration * progress cannot overflow an int:
        // duration 120000, progress 250 and a max of 1000 give a label of 30000.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (positionView != null)
            positionView.setText(stringForTime((int) newPosition));
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removing both runnables keeps setProgress from moving the thumb under the finger and
        // keeps the bar from fading out mid-drag.
        dragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same formula as onProgressChanged, seeks, then clears dragging before reposting
        // mShowProgress so the next setProgress pass is not skipped.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        dragging = false;
        post(mShowProgress);
        show();
    }


    /**
     * 设置进度
     */
    @Override
    protected int setProgress() {
        // Returns 0 without touching any view while no player is attached or a drag is in
        // progress.
        if (mMediaPlayer == null || dragging) {
            return 0;
        }

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (seekBar != null) {
            // A zero or negative duration disables the seek bar. The 1.0 factor forces
            // floating-point division: position 30000 of duration 120000 on a max of 1000 gives
            // 250, where integer division would give 0.
            if (duration > 0) {
                seekBar.setEnabled(true);
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // Below the cutoff the buffer percentage is multiplied by 10 into secondary progress
            // on both bars, so 40 becomes 400.
            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //缓冲达到95%即视为缓冲完成
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        // The labels are written even when seekBar is null.
        if (durationView != null)
            durationView.setText(stringForTime(duration));
        if (positionView != null)
            positionView.setText(stringForTime(position));

        // Returns the position just read, or 0 from the early exit above.
        return position;
    }

    /**
     * Exposes the cover image so VideoAdapter can load a preview into it; setPlayState decides
     * when it is visible.
     */
    public ImageView getThumb() {
        return thumbView;
    }

    /**
     * Hides the bar at once, with no fade, and leaves mShowing unchanged, unlike hide.
     */
    public void hideBottomBar() {
        bottomBar.setVisibility(GONE);
    }


    @Override
    public void hide() {
        // The mShowing guard turns repeat calls into no-ops; the bar is set GONE before the 3000
        // ms fade starts on it.
        if (mShowing) {
            bottomBar.setVisibility(GONE);
            bottomBar.startAnimation(hideAnimation);
            mShowing = false;
        }
    }


    @Override
    public void show() {
        // Mirrors hide: the bar becomes visible, fades in over 300 ms and mShowing is set, so a
        // second call does nothing.
        if (!mShowing) {
            bottomBar.setVisibility(VISIBLE);
            bottomBar.startAnimation(showAnimation);
            mShowing = true;
        }
    }
}

/*
 * Plays one video whose path comes from the launching intent, using PLAY_TYPE and the network type
 * to decide whether it starts at once or waits behind a cover image. initViews finds the views,
 * builds one MediaController and sets up the texture view for the chosen case. initListeners then
 * lets a tap on the cover hide it and start playback. The lifecycle methods tie playback to the
 * screen: onResume restarts only while the cover is hidden, onPause pauses and onDestroy stops
 * playback.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.utils.NetworkUtils;

public class VideoPlayActivity extends BaseMvpActivity {

    private PLVideoTextureView videoView;
    private ImageView imgStart;
    private RelativeLayout coverLayout;
    private MediaController mediaController;

    @Override
    protected boolean initInjector(ActivityModule appComponent) {
        // Returns false without building any component, unlike the list page, which injects its
        // presenter before returning true.
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        videoView = (PLVideoTextureView) findViewById(R.id.video);
        imgStart = (ImageView) findViewById(R.id.img_start);
        coverLayout = (RelativeLayout) findViewById(R.id.rl_v);
        String localVideo = getIntent().getStringExtra("LOCAL_VIDEO");
        int type = getIntent().getIntExtra("PLAY_TYPE", 0);
        String imgUrl = getIntent().getStringExtra("IMG_URL");
        // One controller instance is shared by every branch below that sets up the video.
        mediaController = new MediaController(this, false, false);

        // PLAY_TYPE defaults to 0 when the extra is missing, so an intent without it takes this
        // branch and plays straight away, with no path or network check.
        if (type == 0 ) {
            coverLayout.setVisibility(View.GONE);
            videoView.setMediaController(mediaController);
            AVOptions options = new AVOptions();
            videoView.setAVOptions(options);
            videoView.setLooping(false);
            videoView.setVideoPath(localVideo);
            videoView.start();
        } else if(!TextUtils.isEmpty(localVideo) && NetworkUtils.getNetworkType() == 1){
            coverLayout.setVisibility(View.GONE);
            videoView.setMediaController(mediaController);
            AVOptions options = new AVOptions();
            videoView.setAVOptions(options);
            videoView.setLooping(false);
            videoView.setVideoPath(localVideo);
            videoView.start();
        }else if (!TextUtils.isEmpty(localVideo) && NetworkUtils.getNetworkType() != 1 ){
            // not on WIFI: show the cover and wait for a tap before playing
            coverLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgUrl).into(imgStart);
            videoView.setMediaController(mediaController);
            AVOptions options = new AVOptions();
            videoView.setAVOptions(options);
            videoView.setLooping(false);
            // The path is set but start() is not called here, so playback waits for the cover
            // click registered in initListeners.
            videoView.setVideoPath(localVideo);
        }
    }

    @Override
    protected void initListeners() {
        coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coverLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });
       mediaController.setOnClickSpeedAdjustListener(new MediaController.SpeedAdjustListener() {
           @Override
           public void onNormalClick() {

           }

           @Override
           public void onFasterClick() {

           }

           @Override
           public void onSlowerClick() {

           }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the cover's visibility keeps a return to this screen from starting a video the
        // user has not yet tapped to play.
        if (videoView != null && coverLayout.getVisibility() != View.VISIBLE) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the inherited closeActivity instead of super.onBackPressed().
        closeActivity(this);
    }
}

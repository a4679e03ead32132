// Stand-in for DKPlayer's status view (com.dueeeke, not served): the error and mobile-network
// notices a controller lays over the video; tapping it starts the player again.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class StatusView extends TextView {
    private MediaPlayerControl player;

    public StatusView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(v -> {
            a();
            if (player != null) {
                player.start();
            }
        });
    }

    /** The player that a tap starts again. */
    public void a(MediaPlayerControl player) {
        this.player = player;
    }

    /** Shows the playback error over the container. */
    public void a(FrameLayout container) {
        show(container, "视频加载失败，点击重试");
    }

    /** Shows the mobile-network notice over the container. */
    public void b(FrameLayout container) {
        show(container, "正在使用移动网络，点击继续播放");
    }

    /** Takes the notice away. */
    public void a() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void show(FrameLayout container, String text) {
        setText(text);
        a();
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}

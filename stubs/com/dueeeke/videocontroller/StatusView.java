// Stand-in for DKPlayer's status view (com.dueeeke, not served; obfuscated names as the callers
// use them): a message over the video with a retry/continue action. a(player) binds the player,
// a(controller) shows the error message, b(controller) the mobile-data warning, a() removes it.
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
        setBackgroundColor(0xCC000000);
        setOnClickListener(v -> {
            a();
            if (player != null) {
                player.start();
            }
        });
    }

    public void a(MediaPlayerControl player) {
        this.player = player;
    }

    public void a(ViewGroup controller) {
        show(controller, "视频播放异常，点击重试");
    }

    public void b(ViewGroup controller) {
        show(controller, "正在使用移动网络，点击继续播放");
    }

    public void a() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void show(ViewGroup controller, String message) {
        setText(message);
        a();
        controller.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}

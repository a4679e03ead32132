/*
 * Holds one VideoView, created with the application context and given the id R.id.video_content,
 * behind a lazily built singleton. release drops both the view and the instance, so the next
 * getInstance builds a fresh view.
 */
package com.brideza.mydagong.mywork.util;

import com.dueeeke.videoplayer.player.VideoView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;

public class VideoPlayerHolder {
    private static VideoPlayerHolder instance;
    private VideoView videoView;

    private VideoPlayerHolder() {
        videoView = new VideoView(WodedagongApp.getInstance());
        videoView.setId(R.id.video_content);
    }

    public static VideoPlayerHolder getInstance(){
        if (instance == null) {
            synchronized(VideoPlayerHolder.class) {
                if (instance == null) {
                    instance = new VideoPlayerHolder();
                }
            }
        }
        return instance;
    }

    public void release(){
        videoView = null;
        instance = null;
    }
}

package com.brideza.mydagong.mywork.main.feed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.brideza.mydagong.mywork.R;

/** Records the short video of a feedback or a cooperation request (in VideoFragment). */
public class VideoActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.video_container, new VideoFragment()).commit();
        }
    }
}

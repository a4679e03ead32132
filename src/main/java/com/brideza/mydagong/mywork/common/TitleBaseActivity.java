/*
 * Base activity that hides the window title bar when it is created, but only on API level 19
 * (KitKat) and above.
 */
package com.brideza.mydagong.mywork.common;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class TitleBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so it comes in onCreate, ahead
        // of subclasses calling setContentView.
        removeTitleBar();
    }

    private void removeTitleBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remove title bar
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }


}

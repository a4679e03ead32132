/*
 * Base activity that wires a toolbar's left button to close the screen with a slide-out animation,
 * and sends the hardware back key through that same button. It calls the subclass hooks initData
 * and initViews each time the activity starts. The toolbar is looked up only in
 * setContentView(int), so the toolbar field stays null if a subclass uses another setContentView
 * overload or a layout without view_toolbar. Clearing Glide's image caches on destroy is opt-in
 * through an overridable flag.
 */
package com.brideza.mydagong.mywork.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.view.WdToolBar;

public abstract class BaseActivity extends TitleBaseActivity {

    protected WdToolBar toolBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup must come after super.setContentView has inflated the layout. When the layout
        // has no view_toolbar, toolBar stays null and the back key falls through to the default
        // handling in onKeyDown.
        toolBar = findViewById(R.id.view_toolbar);
        if (toolBar != null) {
            toolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.activity_left, R.anim.activity_right);
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including each return from another activity, so both hooks must
        // tolerate repeated calls; data is prepared before views are filled.
        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (clearImageCacheOnDestroy()) {
            // 清理glide内存和磁盘缓存
            Glide.get(getApplicationContext()).clearMemory();
            // Glide requires clearDiskCache off the main thread, so it runs on a new thread, while
            // clearMemory above stays on the main thread.
            new Thread() {
                @Override
                public void run() {
                    Glide.get(getApplicationContext()).clearDiskCache();
                }
            }.start();
        }

    }

    protected abstract void initData();

    protected abstract void initViews();

    /**
     * Default false keeps Glide's caches; a subclass returns true to clear them when it is
     * destroyed.
     */
    protected boolean clearImageCacheOnDestroy() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reusing the left button's click keeps the back key's finish and exit animation identical
        // to the toolbar's; returning true consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && toolBar != null) {
            toolBar.getmLeftButton().performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}

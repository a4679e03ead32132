/*
 * Wraps one Toolbar view and gives typed access to its title, left and right image views and left
 * and right text views, each found by a fixed id inside that toolbar. The constructor rejects a
 * null toolbar, so later methods can use mToolbar directly. The image and text children are looked
 * up on first access and cached, but the title is looked up again on every getTitle call. Show,
 * hide and set methods do nothing when the layout lacks the matching child. ToolbarProvider is the
 * hook through which a screen builds its helper.
 */
package com.tt.baselib.base.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.socks.library.KLog;
import com.brideza.mydagong.mywork.R;

public class ToolbarHelper {

    private String TAG = getClass().getSimpleName();
    /**
     * Never null after construction, because the constructor throws on null.
     */
    protected Toolbar mToolbar = null;
    /**
     * Refreshed by every getTitle call; setTitle, showTitle and hideTitle use the value that
     * getTitle has just stored.
     */
    protected TextView mToobarTitle;
    //Left IV
    protected LinearLayout toolbarLLLeft;
    /**
     * Cached on the first getToolbarLeftIv call; if the layout has no toolbar_left_iv it stays
     * null and is searched for again on every call, as are the other three cached children.
     */
    protected ImageView mToolbarLeftIv;
    protected TextView mToolbarLeftTv;

    //Right IV
    protected LinearLayout toolbarLLRight;
    protected ImageView mToolbarRightIv;
    protected TextView mToolbarRightTv;

    public ToolbarHelper(Toolbar toolbar) {
        mToolbar = toolbar;
        if (null == mToolbar) {
            KLog.e(TAG, "布局文件中请先include Toolbar布局！");
            throw new IllegalStateException("Layout file is required to include a Toolbar with id: toolbar_customer");
        }
        // May be null here; provideToolbar in the base fragment turns a null title into an
        // exception.
        mToobarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setToolbarTransparent() {
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(R.color.transparent);
        }
    }

    public void setToolbarColor(int color) {
        if (mToolbar != null) {
            // Passed to setBackgroundResource, so the argument must be a resource id such as a
            // color or drawable resource, not a packed ARGB value.
            mToolbar.setBackgroundResource(color);
        }
    }

    public void setToolbarHidden() {
        if (mToolbar != null) {
            // GONE also frees the toolbar's layout space, so content below moves up;
            // setToolbarShow restores it.
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void setToolbarShow() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * =====================================LeftIV=====================================
     */
    public ImageView getToolbarLeftIv() {
        if (null == mToolbarLeftIv) {
            // The search covers only the toolbar's own subtree, not the rest of the screen.
            mToolbarLeftIv = (ImageView) mToolbar.findViewById(R.id.toolbar_left_iv);
        }
        return mToolbarLeftIv;
    }

    /**
     * dress is an image resource id; the view is made visible even if it was hidden before, and
     * any earlier click listener is replaced.
     */
    public void initToolbarLeftIv(int dress, View.OnClickListener listener) {
        if (getToolbarLeftIv() != null) {
            getToolbarLeftIv().setImageResource(dress);
            getToolbarLeftIv().setVisibility(View.VISIBLE);
            getToolbarLeftIv().setOnClickListener(listener);
        }
    }

    public void hideToolbarLeftIv() {
        if (getToolbarLeftIv() != null) {
            getToolbarLeftIv().setVisibility(View.GONE);
        }
    }

    public void showmToolbarLeftIv() {
        if (getToolbarLeftIv() != null) {
            getToolbarLeftIv().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps whatever image is already set and changes only visibility and click handling; the
     * listener holds the activity for as long as it stays on the view.
     */
    public void enableBack(Activity activity) {
        if (getToolbarLeftIv() != null) {
            getToolbarLeftIv().setVisibility(View.VISIBLE);
            getToolbarLeftIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /**
     * =====================================RightIV=====================================
     */
    public ImageView getToolbarRightIv() {
        if (null == mToolbarRightIv) {
            mToolbarRightIv = (ImageView) mToolbar.findViewById(R.id.toolbar_right_iv);
        }
        return mToolbarRightIv;
    }

    public void initToolbarRightIv(int dress, View.OnClickListener listener) {
        if (getToolbarRightIv() != null) {
            getToolbarRightIv().setImageResource(dress);
            getToolbarRightIv().setVisibility(View.VISIBLE);
            getToolbarRightIv().setOnClickListener(listener);
        }
    }

    public void hideToolbarRightIv() {
        if (getToolbarRightIv() != null) {
            getToolbarRightIv().setVisibility(View.GONE);
        }
    }

    public void showToolbarRightIv() {
        if (getToolbarRightIv() != null) {
            getToolbarRightIv().setVisibility(View.VISIBLE);
        }
    }

    /**
     * =====================================LeftTV=====================================
     */
    public TextView getToolbarLeftTV() {
        if (null == mToolbarLeftTv) {
            mToolbarLeftTv = (TextView) mToolbar.findViewById(R.id.toolbar_left_tv);
        }
        return mToolbarLeftTv;
    }

    /**
     * The int overload resolves a string resource, while the CharSequence overload shows the text
     * as given.
     */
    public void setToolbarLeftText(int stringID) {
        if (getToolbarLeftTV() != null) {
            getToolbarLeftTV().setText(stringID);
        }
    }

    public void setToolbarLeftText(CharSequence charSequence) {
        if (getToolbarLeftTV() != null) {
            getToolbarLeftTV().setText(charSequence);
        }
    }

    public void hideToolbarLeftTv() {
        if (getToolbarLeftTV() != null) {
            getToolbarLeftTV().setVisibility(View.GONE);
        }
    }

    public void showToolbarLeftTv() {
        if (getToolbarLeftTV() != null) {
            getToolbarLeftTV().setVisibility(View.VISIBLE);
        }
    }

    /**
     * =====================================RightTV=====================================
     */
    public TextView getmToolbarRightTV() {
        if (null == mToolbarRightTv) {
            mToolbarRightTv = (TextView) mToolbar.findViewById(R.id.toolbar_right_tv);
        }
        return mToolbarRightTv;
    }

    public void setmToolbarRightText(int stringID) {
        if (getmToolbarRightTV() != null) {
            getmToolbarRightTV().setText(stringID);
        }
    }

    public void setToolbarRightText(CharSequence charSequence) {
        if (getmToolbarRightTV() != null) {
            getmToolbarRightTV().setText(charSequence);
        }
    }

    public void hideToolbarRightTv() {
        if (getmToolbarRightTV() != null) {
            getmToolbarRightTV().setVisibility(View.GONE);
        }
    }

    public void showToolbarRightTv() {
        if (getmToolbarRightTV() != null) {
            getmToolbarRightTV().setVisibility(View.VISIBLE);
        }
    }

    /**
     * =====================================GET THE TOOLBAR TITLE=====================================
     */
    public TextView getTitle() {
        if (mToolbar != null) {
            // Searches on every call even though the constructor already searched, so a title view
            // replaced inside the toolbar is still found.
            mToobarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        }
        return mToobarTitle;
    }

    /**
     * =====================================SET THE TOOLBAR TITLE=====================================
     */
    public void setTitle(int stringID) {
        if (getTitle() != null) {
            // Uses the field that getTitle just refreshed instead of searching a second time.
            mToobarTitle.setText(stringID);
        }
    }

    public void setTitle(CharSequence charSequence) {
        if (getTitle() != null) {
            mToobarTitle.setText(charSequence);
        }
    }

    public void hideTitle() {
        if (getTitle() != null) {
            mToobarTitle.setVisibility(View.GONE);
        }
    }

    public void showTitle() {
        if (getTitle() != null) {
            mToobarTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by screens that own a ToolbarHelper; provideToolbar is expected to build it from
     * the current layout before any toolbar access.
     */
    public interface ToolbarProvider {

        /**
         * provide ToolbarHelper
         */
        void provideToolbar();
    }
}

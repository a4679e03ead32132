/*
 * A LinearLayout that keeps its tracked scroll view at most 320dp tall. After inflation it finds
 * the button bar and content scroll view by id, and setCustomScrollView can swap in another scroll
 * view. onMeasure measures normally, then remeasures an oversized scroll view and shrinks its own
 * height to match.
 */
package com.common.app.base.easydialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.base.resource.ids.Ids;

/**
 * @desc  根布局
 */
public class EasyRootLayout extends LinearLayout {


    private View buttonLayout;
    private ScrollView scrollView;

    public EasyRootLayout(Context context) {
        super(context);
    }

    public EasyRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyRootLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children exist; either lookup may be null if the layout lacks that id,
        // which onMeasure allows for.
        buttonLayout = findViewById(Ids.ed_btn_layout);
        scrollView = (ScrollView) findViewById(Ids.ed_content_scroll);
    }

    public void setCustomScrollView(ScrollView scrollView){
        // Replaces the view found by id, so the cap applies to this one instead; passing null
        // turns the cap off.
        this.scrollView = scrollView;
    }

    // Caps the content scroll view at 320dp and shrinks the root layout accordingly
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scrollView!=null){
            int preferredHeight = scrollView.getMeasuredHeight();
            int userSetMaxHeight  = EasyDialogUtils.dp2px(320);
            if (preferredHeight > userSetMaxHeight){
                int width = getMeasuredWidth();
                // Removes the scroll view's excess over the cap and adds the button bar height, or
                // 10dp when the bar is hidden or missing; e.g. root 900px, scroll 800px, cap
                // 640px, buttons 96px gives 900 - 800 + 640 + 96 = 836px.
                int height = getMeasuredHeight() - preferredHeight + userSetMaxHeight;
                if (buttonLayout != null && buttonLayout.getVisibility() == VISIBLE){
                    height += buttonLayout.getMeasuredHeight();
                }else {
                    height += EasyDialogUtils.dp2px(10);
                }

                // Exact root width and at most the cap, so the scroll view lays out within 320dp
                // and scrolls the rest.
                scrollView.measure(
                        MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(userSetMaxHeight,MeasureSpec.AT_MOST));
                setMeasuredDimension(width,height);
            }
        }
    }
}

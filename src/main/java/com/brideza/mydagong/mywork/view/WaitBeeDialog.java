/*
 * Builds a flyco alert dialog by hand. onCreateView stacks the title, an animated bee image, a
 * divider and the button row in the base class's container. setUiBeforShow styles them, shows only
 * the buttons the button count asks for and starts the bee. The bee is a looping AnimationDrawable
 * of two coloured ovals made once in the constructor. It lives as long as the dialog and keeps
 * running until a caller stops it.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

/**
 * A dialog with a buzzing bee over the button row, shown to users waiting for their subsidy. The
 * bee flaps while the dialog shows; whoever closes the dialog stops it through getBeeAnimation().
 */
public class WaitBeeDialog extends BaseAlertDialog<WaitBeeDialog> {

    private final AnimationDrawable beeAnimation = new AnimationDrawable();
    private View topDivider, leftDivider, rightDivider;

    public WaitBeeDialog(Context context) {
        super(context);
        // Two frames of the bee, wings up and wings down.
        beeAnimation.addFrame(bee(Color.parseColor("#FFC107"), 64), 200);
        beeAnimation.addFrame(bee(Color.parseColor("#FF9800"), 56), 200);
        // Not one-shot, so the two frames loop until stop() is called.
        beeAnimation.setOneShot(false);
        // In the flyco base dialog this sets the width to 0.8 of the screen width.
        widthScale(0.8f);
    }

    /**
     * A filled oval whose intrinsic size is size by size px, so the frames alternate in colour and
     * in size, 64 then 56.
     */
    private static GradientDrawable bee(int color, int size) {
        GradientDrawable frame = new GradientDrawable();
        frame.setShape(GradientDrawable.OVAL);
        frame.setColor(color);
        frame.setSize(size, size);
        return frame;
    }

    public AnimationDrawable getBeeAnimation() {
        return beeAnimation;
    }

    @Override
    public View onCreateView() {
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImageView beeView = new ImageView(mContext);
        beeView.setImageDrawable(beeAnimation);
        // The ImageView is 80 dp square; its default fit-centre scaling scales the smaller ovals
        // up to fill it.
        LinearLayout.LayoutParams beeParams = new LinearLayout.LayoutParams(dp2px(80f), dp2px(80f));
        beeParams.gravity = Gravity.CENTER_HORIZONTAL;
        beeParams.topMargin = dp2px(10f);
        beeParams.bottomMargin = dp2px(15f);
        mLlContainer.addView(beeView, beeParams);

        topDivider = new View(mContext);
        mLlContainer.addView(topDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1f)));

        // Each button has weight 1 and shares the row's width, with 1 dp dividers between them;
        // GONE buttons drop out and the others take their space.
        mLlBtns.addView(mTvBtnLeft, new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        leftDivider = new View(mContext);
        mLlBtns.addView(leftDivider, new LinearLayout.LayoutParams(dp2px(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mTvBtnMiddle, new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        rightDivider = new View(mContext);
        mLlBtns.addView(rightDivider, new LinearLayout.LayoutParams(dp2px(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mTvBtnRight, new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        // The base setup runs first so that the tweaks below override it.
        super.setUiBeforShow();
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(0, dp2px(15f), 0, 0);
        int dividerColor = Color.parseColor("#DCDCDC");
        topDivider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);
        // With mBtnNum 1 only the middle button shows and both dividers are hidden. With 2, left
        // and right show with the right divider between them. With 3, all three show with both
        // dividers.
        mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(mBtnNum == 2 ? View.GONE : View.VISIBLE);
        leftDivider.setVisibility(mBtnNum == 3 ? View.VISIBLE : View.GONE);
        rightDivider.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        float radius = dp2px(mCornerRadius);
        // The left and right buttons pass positions 0 and 1 to the corner helper. The middle one
        // passes -1 with radius 0 unless it is the only button, so it gets rounded corners only
        // when it stands alone.
        mLlContainer.setBackground(CornerUtils.cornerDrawable(mBgColor, radius));
        mTvBtnLeft.setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        mTvBtnMiddle.setBackground(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
        // Started here, so the bee flaps from each show of the dialog.
        beeAnimation.start();
    }
}

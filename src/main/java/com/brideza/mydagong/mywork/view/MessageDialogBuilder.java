package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

/**
 * Same button row as ListDialogBuilder, but mTvContent forms the body, and the divider sizes pass
 * through dp2px(...) instead of raw pixels.
 */
public class MessageDialogBuilder extends BaseAlertDialog<MessageDialogBuilder> {

    private int accentColor = Color.parseColor("#61AEDC");
    private int dividerColor = Color.parseColor("#DCDCDC");
    private View topDivider, leftDivider, rightDivider;
    private int style = 0;

    public MessageDialogBuilder(Context context) {
        super(context);
        mTitleTextColor = Color.parseColor("#61AEDC");
        mTitleTextSize = 22;
        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17;
        mLeftBtnTextColor = Color.parseColor("#8a000000");
        mRightBtnTextColor = Color.parseColor("#8a000000");
        mMiddleBtnTextColor = Color.parseColor("#8a000000");
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp2px(15f);
        // This negative bottom margin matches the top margin in size. It pulls mTvContent up toward
        // mTvTitle, so mTvTitle's top margin adds no extra gap below it.
        tipParams.bottomMargin = dp2px(-15f);
        mTvTitle.setLayoutParams(tipParams);
        mLlContainer.addView(mTvTitle);

        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvContent.setLayoutParams(msgParams);
        mLlContainer.addView(mTvContent);

        topDivider = new View(mContext);
        topDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1f)));
        mLlContainer.addView(topDivider);

        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlBtns.addView(mTvBtnLeft);

        leftDivider = new View(mContext);
        leftDivider.setLayoutParams(new LinearLayout.LayoutParams(dp2px(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(leftDivider);

        mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlBtns.addView(mTvBtnMiddle);

        rightDivider = new View(mContext);
        rightDivider.setLayoutParams(new LinearLayout.LayoutParams(dp2px(1f), LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(rightDivider);

        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlBtns.addView(mTvBtnRight);

        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();

        // Extra spacing 0 and multiplier 1 give mTvContent plain single line spacing, whatever was set
        // before.
        mTvContent.setLineSpacing(0, 1);

        //Tip Visibility
        if (style == 0) {
            mTvTitle.setMinHeight(dp2px(40f));
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0f), dp2px(0f), dp2px(0f), dp2px(0f));
            mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        } else if (style == 1) {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0f), dp2px(15f), dp2px(0f), dp2px(0f));
        }
        //Message
        if (style == 0) {
            mTvContent.setPadding(dp2px(25f), dp2px(15f), dp2px(25f), dp2px(15f));
            mTvContent.setMinHeight(dp2px(80f));
            mTvContent.setGravity(Gravity.CENTER);
        } else if (style == 1) {
            mTvContent.setPadding(dp2px(25f), dp2px(15f), dp2px(25f), dp2px(15f));
            mTvContent.setMinHeight(dp2px(100f));
            mTvContent.setGravity(Gravity.CENTER);
        }

        //Dividers
        topDivider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);

        //Buttons
        if (mBtnNum == 1) {
            // With mBtnNum == 1 only the middle button remains, with no dividers. With mBtnNum == 2,
            // the middle button and the left divider are hidden, so the left and right buttons are
            // separated by the right divider.
            mTvBtnLeft.setVisibility(View.GONE);
            mTvBtnRight.setVisibility(View.GONE);
            leftDivider.setVisibility(View.GONE);
            rightDivider.setVisibility(View.GONE);
        } else if (mBtnNum == 2) {
            mTvBtnMiddle.setVisibility(View.GONE);
            leftDivider.setVisibility(View.GONE);
        }

        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        // The middle button gets the full corner radius only when it is the sole button, that is,
        // when mBtnNum == 1.
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
    }

}

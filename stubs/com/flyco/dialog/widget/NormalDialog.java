// Stand-in for FlycoDialog (not served): the normal alert dialog, a title over a line, the
// message, an optional view of a subclass under it, and a row of up to three buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    private int titleLineColor = Color.parseColor("#61AEDC");
    private int dividerColor = Color.parseColor("#DCDCDC");
    private int titleGravity = Gravity.CENTER_VERTICAL;
    private View titleLine, divider, leftDivider, rightDivider;

    public NormalDialog(Context context) {
        super(context);
    }

    /** The colour of the line under the title. */
    public NormalDialog titleLineColor(int color) {
        titleLineColor = color;
        return this;
    }

    // Four setters the callers use under their shrunk names, which no setter of the library is
    // known to match: the stand-in takes them as the title's text size (callers pass 18.0f, 0 and
    // 0xff1a1a1a), the title's gravity, the content centred, and the dialog kept open on a touch
    // outside.

    public NormalDialog a(float size) {
        titleTextSize(size);
        return this;
    }

    public NormalDialog d(int gravity) {
        titleGravity = gravity;
        return this;
    }

    public NormalDialog d() {
        mContentGravity = Gravity.CENTER;
        return this;
    }

    public NormalDialog e() {
        setCanceledOnTouchOutside(false);
        return this;
    }

    /** A view a subclass shows under the content (null for none). */
    protected View createExtraView(Context context) {
        return null;
    }

    /**
     * The button of this index: the only one of a one-button dialog, else left, right and middle.
     */
    public TextView getButton(int index) {
        TextView[] shown = mBtnNum == 1 ? new TextView[]{mTvBtnMiddle}
                : new TextView[]{mTvBtnLeft, mTvBtnRight, mTvBtnMiddle};
        return index < Math.min(mBtnNum, shown.length) ? shown[index] : null;
    }

    @Override
    public View onCreateView() {
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mTvTitle);
        titleLine = new View(mContext);
        mLlContainer.addView(titleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1f)));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View extra = createExtraView(mContext);
        if (extra != null) {
            mLlContainer.addView(extra);
        }
        divider = new View(mContext);
        mLlContainer.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mLlBtns.addView(mTvBtnLeft, new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        leftDivider = new View(mContext);
        mLlBtns.addView(leftDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mTvBtnMiddle, new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        rightDivider = new View(mContext);
        mLlBtns.addView(rightDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mTvBtnRight, new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mTvTitle.setMinHeight(dp2px(48f));
        mTvTitle.setGravity(titleGravity);
        mTvTitle.setPadding(dp2px(15f), dp2px(5f), 0, dp2px(5f));
        titleLine.setBackgroundColor(titleLineColor);
        titleLine.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvContent.setPadding(dp2px(15f), dp2px(10f), dp2px(15f), dp2px(10f));
        mTvContent.setMinHeight(dp2px(68f));
        divider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);
        mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(mBtnNum == 2 ? View.GONE : View.VISIBLE);
        leftDivider.setVisibility(mBtnNum == 3 ? View.VISIBLE : View.GONE);
        rightDivider.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackground(CornerUtils.cornerDrawable(mBgColor, radius));
        mTvBtnLeft.setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        mTvBtnMiddle.setBackground(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
    }
}

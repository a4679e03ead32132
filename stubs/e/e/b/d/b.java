// Stand-in for the FlycoDialog library (obfuscated e.e.b.*, not served): the plain alert dialog,
// a title over a line, the message, and a row of up to three buttons.
package e.e.b.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class b extends BaseAlertDialog<b> {
    private int titleLineColor = Color.parseColor("#61AEDC");
    private int dividerColor = Color.parseColor("#DCDCDC");
    private View titleLine, divider, leftDivider, rightDivider;

    public b(Context context) {
        super(context);
    }

    /** The colour of the line under the title. */
    public b c(int color) {
        titleLineColor = color;
        return this;
    }

    @Override
    public View onCreateView() {
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mTvTitle);
        titleLine = new View(mContext);
        mLlContainer.addView(titleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(1f)));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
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
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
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

package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

/**
 * Builds a dialog whose body is an inflated list layout instead of a message. The list gets its
 * layout manager in onCreateView(), so adapters should be attached through getRecyclerView() only
 * after onCreateView() has run.
 */
public class ListDialogBuilder extends BaseAlertDialog<ListDialogBuilder> {

    private final Context context;
    private int accentColor = Color.parseColor("#61AEDC");
    private float topDividerHeight = 1;
    private int dividerColor = Color.parseColor("#DCDCDC");
    private View topDivider, bottomDivider, leftDivider, rightDivider;
    private int style = 0;
    private TextView titleView;
    private RecyclerView recyclerView;

    /**
     * Returns null until onCreateView() has inflated the content.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ListDialogBuilder(Context context) {
        super(context);
        widthScale(0.8f);
        this.context = context;
        mTitleTextColor = Color.parseColor("#61AEDC");
        mTitleTextSize = 22;
        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17;
        mLeftBtnTextColor = Color.parseColor("#8a000000");
        mRightBtnTextColor = Color.parseColor("#8a000000");
        mMiddleBtnTextColor = Color.parseColor("#8a000000");

    }

    @Override
    public View onCreateView() {
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvTitle.setLayoutParams(tipParams);
        mLlContainer.addView(mTvTitle);

        topDivider = new View(mContext);
        mLlContainer.addView(topDivider);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // list dialog layout with a title and a RecyclerView
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_select_card, null, false);
        contentView.setLayoutParams(contentParams);
        titleView = contentView.findViewById(R.id.middle_title);
        recyclerView = contentView.findViewById(R.id.recycler_bank_card);
        mLlContainer.addView(contentView);

        bottomDivider = new View(mContext);
        // A literal 1 here is one pixel. The side dividers below are one pixel wide the same way.
        bottomDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mLlContainer.addView(bottomDivider);

        // Width 0 with weight 1 splits the row width evenly among the visible left, middle and right
        // buttons, after the fixed-width dividers take their share.
        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlBtns.addView(mTvBtnLeft);

        leftDivider = new View(mContext);
        leftDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(leftDivider);

        mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlBtns.addView(mTvBtnMiddle);

        rightDivider = new View(mContext);
        rightDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(rightDivider);

        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45f), 1f));
        mLlBtns.addView(mTvBtnRight);

        mLlContainer.addView(mLlBtns);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        //Tip Visibility

        if (style == 0) {
            mTvTitle.setMinHeight(dp2px(48f));
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setPadding(dp2px(15f), dp2px(5f), dp2px(0f), dp2px(5f));
            mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        } else if (style == 1) {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0f), dp2px(15f), dp2px(0f), dp2px(0f));
        }
        //Top Divider
        topDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(topDividerHeight)));
        topDivider.setBackgroundColor(accentColor);
        // Shown only when mIsTitleShow is true and style is 0. Its height is applied again on every
        // setUiBeforShow() call.
        topDivider.setVisibility(mIsTitleShow && style == 0 ? View.VISIBLE : View.GONE);

        //Message
        if (style == 0) {
            // onCreateView() never adds mTvContent to mLlContainer, so mTvContent is styled only
            // when it is non-null.
            if (mTvContent != null) {
                mTvContent.setPadding(dp2px(15f), dp2px(10f), dp2px(15f), dp2px(10f));
                mTvContent.setMinHeight(dp2px(68f));
                mTvContent.setGravity(mContentGravity);
            }
        } else if (style == 1) {
            if (mTvContent != null) {
                mTvContent.setPadding(dp2px(15f), dp2px(7f), dp2px(15f), dp2px(20f));
                mTvContent.setMinHeight(dp2px(56f));
                mTvContent.setGravity(Gravity.CENTER);
            }
        }


        bottomDivider.setBackgroundColor(dividerColor);
        leftDivider.setBackgroundColor(dividerColor);
        rightDivider.setBackgroundColor(dividerColor);

        //Buttons
        if (mBtnNum == 1) {
            // With mBtnNum == 1 only the middle button stays in the row, with no dividers. With
            // mBtnNum == 2, the middle button and the left divider go, leaving the left and right
            // buttons split by the right divider.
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
        // The middle button gets the full corner radius only when it stands alone, that is, when
        // mBtnNum == 1.
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
    }

    /**
     * onCreateView() must have run first, because titleView is null before that.
     */
    public ListDialogBuilder setTitle(String text) {
        titleView.setText(text);
        return this;
    }
}

// Stand-in for FlycoDialog (not served): the base alert dialog, with the parts of BaseDialog it
// needs (context, width scale, dp2px). It holds a title, a message and up to three buttons; a
// subclass lays them out in onCreateView() and styles them in setUiBeforShow(), which runs each
// time the dialog is shown.
package com.flyco.dialog.widget.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {
    /** The context the dialog was made with. */
    protected Context mContext;
    /** The container the subclass fills in onCreateView(). */
    protected LinearLayout mLlContainer;
    /** Title and message. */
    protected TextView mTvTitle, mTvContent;
    /** The button row and its left, right and middle buttons. */
    protected LinearLayout mLlBtns;
    protected TextView mTvBtnLeft, mTvBtnRight, mTvBtnMiddle;
    /** Title colour and size (sp), whether the title shows. */
    protected int mTitleTextColor = Color.parseColor("#61AEDC");
    protected float mTitleTextSize = 22;
    protected boolean mIsTitleShow = true;
    /** Message colour, size (sp) and gravity. */
    protected int mContentTextColor = Color.parseColor("#383838");
    protected float mContentTextSize = 17;
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    /** Number of buttons (1 to 3). */
    protected int mBtnNum = 2;
    /** Left, right and middle button text colours. */
    protected int mLeftBtnTextColor = Color.parseColor("#8a000000"), mRightBtnTextColor = Color.parseColor("#8a000000"), mMiddleBtnTextColor = Color.parseColor("#8a000000");
    /** Pressed button colour, corner radius (dp) and background colour. */
    protected int mBtnPressColor = Color.parseColor("#E3E3E3");
    protected float mCornerRadius = 3;
    protected int mBgColor = Color.WHITE;

    private String title = "温馨提示";
    private String message;
    private float buttonTextSize = 15f;
    private String leftText = "取消", rightText = "确定", middleText = "继续";
    private OnBtnClickL leftAction, rightAction, middleAction;
    private float widthScale = 0.88f;

    public BaseAlertDialog(Context context) {
        super(context);
        mContext = context;
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mTvContent = new TextView(context);
        mLlBtns = new LinearLayout(context);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        mTvBtnLeft = button(context);
        mTvBtnRight = button(context);
        mTvBtnMiddle = button(context);
    }

    private static TextView button(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /** Builds the dialog's view from the fields above. */
    public abstract View onCreateView();

    /** Applies texts, colours and click actions; runs on every show. */
    public void setUiBeforShow() {
        mTvTitle.setText(title);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvContent.setText(message);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        mTvContent.setGravity(mContentGravity);
        mTvBtnLeft.setText(leftText);
        mTvBtnRight.setText(rightText);
        mTvBtnMiddle.setText(middleText);
        mTvBtnLeft.setTextColor(mLeftBtnTextColor);
        mTvBtnRight.setTextColor(mRightBtnTextColor);
        mTvBtnMiddle.setTextColor(mMiddleBtnTextColor);
        for (TextView button : new TextView[]{mTvBtnLeft, mTvBtnRight, mTvBtnMiddle}) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        }
        mTvBtnLeft.setOnClickListener(click(leftAction));
        mTvBtnRight.setOnClickListener(click(rightAction));
        mTvBtnMiddle.setOnClickListener(click(middleAction));
    }

    private View.OnClickListener click(OnBtnClickL action) {
        return view -> {
            if (action != null) {
                action.onBtnClick();
            } else {
                dismiss();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale);
        setContentView(onCreateView(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }

    /** dp to pixels. */
    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Width as a share of the screen width. */
    public T widthScale(float scale) {
        widthScale = scale;
        return self();
    }

    /** The message. */
    public T content(String content) {
        message = content;
        return self();
    }

    /** The title. */
    public T title(String text) {
        title = text;
        return self();
    }

    /** The title text size in sp. */
    public T titleTextSize(float size) {
        mTitleTextSize = size;
        return self();
    }

    /** Whether the title shows. */
    public T isTitleShow(boolean show) {
        mIsTitleShow = show;
        return self();
    }

    /** The message gravity. */
    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return self();
    }

    /** The message text size in sp. */
    public T contentTextSize(float size) {
        mContentTextSize = size;
        return self();
    }

    /** The corner radius in dp. */
    public T cornerRadius(float radius) {
        mCornerRadius = radius;
        return self();
    }

    /** How many buttons show (1 to 3). */
    public T btnNum(int num) {
        if (num < 1 || num > 3) {
            throw new IllegalArgumentException("btnNum is [1,3]!");
        }
        mBtnNum = num;
        return self();
    }

    /** Button texts: one is the middle button; two are left and right; three are left, right, middle. */
    public T btnText(String... texts) {
        String[] slots = slots(texts, leftText, rightText, middleText);
        leftText = slots[0];
        rightText = slots[1];
        middleText = slots[2];
        return self();
    }

    /** Button text colours, ordered as in btnText. */
    public T btnTextColor(int... colors) {
        Integer[] boxed = new Integer[colors.length];
        for (int i = 0; i < colors.length; i++) {
            boxed[i] = colors[i];
        }
        Integer[] slots = slots(boxed, mLeftBtnTextColor, mRightBtnTextColor, mMiddleBtnTextColor);
        mLeftBtnTextColor = slots[0];
        mRightBtnTextColor = slots[1];
        mMiddleBtnTextColor = slots[2];
        return self();
    }

    /** Button actions, ordered as in btnText; a button without one closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... actions) {
        OnBtnClickL[] slots = slots(actions, leftAction, rightAction, middleAction);
        leftAction = slots[0];
        rightAction = slots[1];
        middleAction = slots[2];
    }

    private static <E> E[] slots(E[] given, E left, E right, E middle) {
        E[] out = java.util.Arrays.copyOf(given, 3);
        if (given.length < 1 || given.length > 3) {
            throw new IllegalArgumentException("range is [1,3]!");
        }
        out[0] = given.length == 1 ? left : given[0];
        out[1] = given.length == 1 ? right : given[1];
        out[2] = given.length == 1 ? given[0] : given.length == 3 ? given[2] : middle;
        return out;
    }
}

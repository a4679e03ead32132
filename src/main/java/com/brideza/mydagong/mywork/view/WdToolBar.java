/*
 * Custom Toolbar that inflates its own bar layout, with a left button, a title and a right slot
 * that shows either an icon or a text label, and adds it so it fills the toolbar. The attribute
 * constructor fills these views from XML attributes. Public setters let screens change icons,
 * title, colour and background later and attach click handlers. The two- and three-argument
 * constructors inflate the layout, but the one-argument constructor does not, so its view fields
 * stay null; several setters check for null first.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;

public class WdToolBar extends Toolbar {
    private View rootView;
    private ImageView leftIcon;
    private TextView titleView;
    private RelativeLayout leftButton;
    private ImageView rightIcon;
    private RelativeLayout rightButton;
    private RelativeLayout toolbarBackground;
    private LayoutInflater inflater;
    private int leftIconResId;
    private int rightIconResId;
    private int titleColor;
    private String title;
    private String rightText;
    private TextView tvTitleRight;
    private Context context;
    private float defaultTitleSize;

    public WdToolBar(Context context) {
        super(context);
    }

    /**
     * initViews runs first because the attribute values below are written straight into the
     * inflated views.
     */
    public WdToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LetToolBar);
        // Falls back to the bundled back arrow when no left icon attribute is set.
        leftIconResId = typedArray.getResourceId(R.styleable.LetToolBar_wdtb0_leftIcon, R.mipmap.ic_toolbar_back);
        titleColor = typedArray.getColor(R.styleable.LetToolBar_wdtb5_titleColor, Color.BLACK);
        // This replaces the default colour that initViews set on the same background view.
        toolbarBackground.setBackgroundResource(typedArray.getResourceId(R.styleable.LetToolBar_wdtb4_background, R.drawable.toolbar_bg));
        title = typedArray.getString(R.styleable.LetToolBar_wdtb2_title);
        // 0 means no right icon attribute was given, and the check below tests for that.
        rightIconResId = typedArray.getResourceId(R.styleable.LetToolBar_wdtb3_rightIcon, 0);
        rightText = typedArray.getString(R.styleable.LetToolBar_wdtb1_rightText);
        typedArray.recycle();
        leftIcon.setImageResource(leftIconResId);
        titleView.setTextColor(titleColor);
        titleView.setText(title);
        if (rightIconResId != 0) {
            rightButton.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.GONE);
            rightIcon.setImageResource(rightIconResId);
        }
        // This block runs after the icon block, so if both a right icon and right text are set,
        // the text wins. For example, with icon and text "Save", the icon is shown and then hidden
        // again, leaving "Save". Null or empty text leaves the right slot as the icon block left
        // it.
        if (rightText != null && !rightText.equals("")) {
            rightButton.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
            tvTitleRight.setText(rightText);
        }
    }

    /**
     * This constructor inflates the layout but reads no styled attributes, so the title, icons and
     * background keep their layout defaults.
     */
    public WdToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        this.context = context;
        setContentInsetsRelative(0, 0); // 去掉Toolbar默认的padding距离
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent, and its layout params are supplied when it is
        // added below.
        rootView = inflater.inflate(R.layout.toolbar, null);
        leftIcon = (ImageView) rootView.findViewById(R.id.left_icon);
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        // Stores the layout's title size in pixels so setMyTitleContent can restore it for short
        // titles.
        defaultTitleSize = titleView.getTextSize();
        leftButton = (RelativeLayout) rootView.findViewById(R.id.toolbar_leftbutton);
        rightIcon = (ImageView) rootView.findViewById(R.id.toolbar_rightbutton);
        toolbarBackground = (RelativeLayout) rootView.findViewById(R.id.rl_toolbar_root);
        tvTitleRight = (TextView) rootView.findViewById(R.id.tv_title_right);
        rightButton = (RelativeLayout) rootView.findViewById(R.id.rl_right);
        leftIcon.setFocusable(false);
        rightIcon.setFocusable(false);
        tvTitleRight.setFocusable(false);
        // LayoutParams here is Toolbar.LayoutParams, so the inflated bar fills the toolbar and is
        // centred in it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        addView(rootView, layoutParams);
        toolbarBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.toolbar_color));
    }

    /**
     * 外部可设置背景
     *
     * @param drawable
     */
    public void setToolbarBg(Drawable drawable) {
        if (toolbarBackground != null) {
            toolbarBackground.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 外部可设置右侧按钮图标
     *
     * @param drawable
     */
    public void setRightButtonIcon(Drawable drawable) {
        if (rightIcon != null) {
            rightIcon.setImageDrawable(drawable);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 外部可设置左侧按钮图标
     *
     * @param drawable
     */
    public void setLeftButtonIcon(Drawable drawable) {
        // Unlike the int overload, this one also changes the icon's and the button's backgrounds.
        if (leftIcon != null) {
            leftIcon.setImageDrawable(drawable);
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setBackgroundColor(0xffffffff);
            leftButton.setBackgroundResource(2131231440);
        }
    }


    public void setLeftButtonIcon(int res) {
        if (leftIcon != null) {
            leftIcon.setImageResource(res);
            leftIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleColor(int res) {
        // res must be a colour resource id; it is resolved through the stored context.
        titleView.setTextColor(context.getResources().getColor(res));
    }

    /**
     * 设置主标题内容
     *
     * @param title
     */
    public void setMyTitleContent(String title) {
        // Sizes come from the title length, and title must not be null. More than 14 characters
        // gives 14sp: a 15-character title first gets 16 and is then reset to 14. 13 or 14
        // characters gives 16sp, and 12 or fewer restores the default pixel size.
        if (title.length() > 12) {
            titleView.setTextSize(16);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
        }
        if (title.length() > 14) {
            titleView.setTextSize(14);
        }
        titleView.setText(title);
    }

    /**
     * 外部设置右侧按钮点击事件
     *
     * @param l
     */
    public void setRightButtonOnClickLinster(OnClickListener l) {
        // The listener goes on the whole right container, so taps on either the icon or the text
        // trigger it.
        rightButton.setOnClickListener(l);
    }

    /**
     * 外部设置左侧按钮点击事件
     *
     * @param l
     */
    public void setLeftButtonOnClickLinster(OnClickListener l) {
        leftButton.setOnClickListener(l);
    }

    /** Greys the right button out (the list bases it on data that is not current). */
    public void dimRightButton() {
        if (rightButton != null) {
            // Only the look changes here: the button stays clickable and its listener still fires.
            rightButton.setAlpha(0.4f);
        }
    }

    /**
     * The getters return the live inner views, so callers can change them directly.
     */
    public RelativeLayout getmLeftButton() {
        return leftButton;
    }

    public RelativeLayout getmRightButton() {
        return rightButton;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }


}

/*
 * Builds in code a centred vertical tile: a 30dp icon, a name label beneath it and a value label
 * below that. The icon and name are read from the setting_item attributes at construction;
 * afterwards the setters change only the label texts.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;

public  class SettingItem extends LinearLayout{

    /**
     * 图标
     */
    private LayoutParams iconParams;
    private int iconResId;
    private LayoutParams nameParams;
    private String settingName;
    private TextView nameView;
    private ImageView iconView;
    private TextView valueView;
    public SettingItem(Context context) {
        this(context,null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        setBackgroundResource(R.drawable.background_select_primary);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray type=getContext().obtainStyledAttributes(attrs,R.styleable.setting_item);
        // An unset name gives null.
        iconResId=type.getResourceId(R.styleable.setting_item_item_icon,0);
        settingName=type.getString(R.styleable.setting_item_item_name);
        type.recycle();

        //设置属性
        iconView=new ImageView(getContext());
        // When item_icon is absent, iconResId is 0 and is passed to setImageResource unchanged.
        iconView.setImageResource(iconResId);
        // dp2px converts to pixels, so the icon is 30dp square at every density.
        iconParams=new LayoutParams(DensityUtil2.dp2px(getContext(),30),DensityUtil2.dp2px(getContext(),30));
        addView(iconView,iconParams);

        nameView=new TextView(getContext());
        nameView.setText(settingName);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
        // The fixed 56dp width with centred gravity keeps names of different lengths centred under
        // the icon.
        nameParams=new LayoutParams(DensityUtil2.dp2px(getContext(),56), LayoutParams.WRAP_CONTENT);
        // This margin is a raw 9 pixels, not converted from dp like the sizes around it.
        nameParams.topMargin=9;
        nameView.setGravity(Gravity.CENTER);
        addView(nameView,nameParams);

        valueView=new TextView(getContext());
        LayoutParams vParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The value label starts empty and wrap_content, taking no space until setValue supplies
        // text.
        addView(valueView,vParams);
    }

    public void setSettingName(String name){
        nameView.setText(name);
    }

    /**
     * Returns the value read from XML at construction; setSettingName only updates the displayed
     * text, so this does not reflect it.
     */
    public String getSettingName() {
        return settingName;
    }

    public void setValue(String s) {
        valueView.setText(s);
    }
}

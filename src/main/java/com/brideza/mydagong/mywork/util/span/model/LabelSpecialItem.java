/*
 * Describes a label special item: position, width, background color, text size, paddings, line
 * spacing, an int gravity, visibility, clickability and a bitmap, all read through getters. Only
 * the text size can be changed from outside through its setter. Like the other items, it has no
 * text of its own because the constructor passes null to the base class.
 */
package com.brideza.mydagong.mywork.util.span.model;

import android.graphics.Bitmap;

/**
 * 标签Special对象
 *
 */
public class LabelSpecialItem extends SpecialTextItem
{

    // 距离父控件左边缘的距离 ,默认为0 即参照于父控件边缘对齐
    private int x;
    // 距离父控件顶部的距离 ,默认为0 即参照于父控件边缘对齐
    private int y;
    // 宽度
    private int width;
    // 标签的背景颜色
    private int color;
    // 标签里文字的大小(单位:px)
    private float labelTextSize;
    // 标签中的文字到左部的距离
    private int paddingLeft;
    // 标签中的文字到顶部的距离
    private int paddingTop;
    // 标签中的文字到右部的距离
    private int paddingRight;
    /** 文字行与行之间的距离 */
    private float lineSpacing;
    // 标签中的文字到底部的距离
    private float paddingBottom;
    // 标签重力，用于标记 labelSpecialItem 的显示位置
    private int gravity2;
    private boolean visible;
    private boolean clickable;
    private Bitmap bitmap;

    public int getX()
    {
        return x;
    }

    public int getWidth()
    {
        return width;
    }

    public int getY()
    {
        return y;
    }

    public int getColor()
    {
        return color;
    }

    public float getLabelTextSize()
    {
        return labelTextSize;
    }

    public int getPaddingLeft()
    {
        return paddingLeft;
    }

    public int getPaddingTop()
    {
        return paddingTop;
    }

    public int getPaddingRight()
    {
        return paddingRight;
    }

    public float getLineSpacing()
    {
        return lineSpacing;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public float getPaddingBottom()
    {
        return paddingBottom;
    }

    /**
     * A plain int kept apart from the inherited SpecialGravityEnum gravity that getGravity
     * returns.
     */
    public int getGravity2()
    {
        return gravity2;
    }

    public boolean isClickable()
    {
        return clickable;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }
    /**
     * The value is stored exactly as passed, with no unit conversion, and getLabelTextSize returns
     * it unchanged.
     */
    public void setLabelTextSize(float pxLabelTextSize){
        this.labelTextSize=pxLabelTextSize;
    }

    /**
     * Passes null as the base text, so getText returns null. The inherited gravity and convert
     * mode keep their defaults, BOTTOM and ONLY_FIRST.
     */
    protected LabelSpecialItem()
    {
        super(null);
    }
}

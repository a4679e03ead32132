/*
 * Describes a styled text special item: color, size, start, length and end positions, bold, italic
 * and underline flags, and an optional click listener with its clickable flag. Both constructors
 * store the text in the base class; the three-argument one also sets color and size.
 */
package com.brideza.mydagong.mywork.util.span.model;

import com.brideza.mydagong.mywork.util.spand.other.SpecialClickListener;

/**
 * 文字Special对象
 *
 */
public class TextSpecialItem extends SpecialTextItem
{
    /* 文字Special颜色 */
    private int textColor;
    /* 文字Special开始的位置 */
    private int textStart;
    /* 文字Special的长度 */
    private int textLength;
    /* 文字Special的文字尺寸 */
    private float textSize;
    /* 文字Special的结尾位置 */
    private int textEnd;
    /* 是否设置加粗 */
    private boolean bold;
    /* 是否设置斜体 */
    private boolean italic;
    /* 是否设置下滑线 */
    private boolean underline;
    /* 是否设置单击方法 */
    private boolean clickable;
    /* 单击方法属性 */
    private SpecialClickListener clickListener;

    /**
     * Sets only the text. At this point color, size and positions are 0, the flags are false and
     * the listener is null.
     */
    public TextSpecialItem(String specialText)
    {
        super(specialText);
    }

    /**
     * Chains to the one-argument constructor so the base text is stored first, then fills in color
     * and size. Example: ("abc", 0xFFFF0000, 14f) gives getTextColor 0xFFFF0000 and getTextSize
     * 14.
     */
    public TextSpecialItem(String specialText, int specialTextColor, float textSize)
    {
        this(specialText);
        textColor = specialTextColor;
        this.textSize = textSize;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public int getTextStart()
    {
        return textStart;
    }

    public float getTextSize()
    {
        return textSize;
    }



    public boolean isBold()
    {
        return bold;
    }

    public boolean isItalic()
    {
        return italic;
    }

    public boolean isUnderline()
    {
        return underline;
    }

    public int getTextLength()
    {
        return textLength;
    }

    public int getTextEnd()
    {
        return textEnd;
    }

    public SpecialClickListener getClickListener()
    {
        return clickListener;
    }

    public boolean isClickable()
    {
        return clickable;
    }
}

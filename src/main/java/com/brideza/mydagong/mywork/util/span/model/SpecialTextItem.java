/*
 * Base for the special items: it holds the matched text, the alignment of drawable against text
 * (default BOTTOM), how repeated placeholders convert (default ONLY_FIRST) and the start offsets
 * of matches. Subclasses can overwrite gravity and convertMode directly because those fields are
 * protected.
 */
package com.brideza.mydagong.mywork.util.span.model;

import com.brideza.mydagong.mywork.util.spand.other.SpecialConvertModeEnum;
import com.brideza.mydagong.mywork.util.spand.other.SpecialGravityEnum;

/**
 * Special文本
 *
 */
public class SpecialTextItem
{
    // Special的文本
    private String text;
    /*
	 * 对齐方式，即 drawable 与 text 的对齐方式，默认为 底部对齐
	 */
    protected SpecialGravityEnum gravity = SpecialGravityEnum.BOTTOM;
	/*
	 * 转换模式，即 当指定文本表情占位符有多个时是否全部转化为 Special
	 */
    protected SpecialConvertModeEnum convertMode = SpecialConvertModeEnum.ONLY_FIRST;
    private int[] startPositions;

    public SpecialTextItem(String specialText)
    {
        text = specialText;
    }

    public String getText()
    {
        return text;
    }

    public SpecialGravityEnum getGravity()
    {
        return gravity;
    }

    public SpecialConvertModeEnum getConvertMode()
    {
        return convertMode;
    }

    /**
     * Keeps the caller's array reference itself, and getStartPositions returns that same array, so
     * later changes to its elements show through both ways.
     */
    public void setStartPositions(int[] startPoss)
    {
        startPositions = startPoss;
    }

    public int[] getStartPositions()
    {
        return startPositions;
    }
}

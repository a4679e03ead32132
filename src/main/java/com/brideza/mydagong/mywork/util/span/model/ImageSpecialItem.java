/*
 * Carries a bitmap with an int width and height for an image special item. The protected
 * constructor passes null up, so getText returns null for this item.
 */
package com.brideza.mydagong.mywork.util.span.model;

import android.graphics.Bitmap;

/**
 * 图片Special对象
 *
 */
public class ImageSpecialItem extends SpecialTextItem
{

    // 将显示的图片
    private Bitmap bitmap;
    // Special宽度
    private int width;
    // Special高度
    private int height;

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    protected ImageSpecialItem()
    {
        super(null);
    }
}

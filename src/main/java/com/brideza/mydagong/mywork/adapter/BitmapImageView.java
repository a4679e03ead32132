package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The bank logo view of the bank card rows (BankCardCheckingAdapter, BankCardCheckedAdapter):
 * an image view the logo bitmap is loaded into.
 */
public class BitmapImageView extends ImageView {

    public BitmapImageView(Context context) {
        super(context);
    }

    public BitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

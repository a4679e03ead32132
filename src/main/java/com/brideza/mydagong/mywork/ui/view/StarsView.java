/*
 * Shows a rating as a row of five 12dp star images. setStarsCnt clears and rebuilds the whole row
 * on each call. init works out the gap to the right of each star once, at construction, from 1dp
 * in pixels.
 */
package com.brideza.mydagong.mywork.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tt.baselib.utils.AppUtils;
import com.brideza.mydagong.mywork.R;

public class StarsView extends LinearLayout {
    private Context mContext;
    public static final int MAX_CNT = 5;
    private int padding;
    public static final int PADDING_DP = 1;

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must be set before init, which reads the display metrics through it.
        this.mContext = context;
        init();
    }

    private void init() {
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                PADDING_DP, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Example: 3.4 gives three full stars, a half star at position 4 (fraction 0.4) and a dark
     * fifth star; 3.7 gives four full stars and one dark. Values of 5 or more give five full
     * stars, and 0 or less gives five dark ones.
     */
    public void setStarsCnt(float cnt) {
        removeAllViews();

        for (int i = 1; i <= MAX_CNT; i++) {
            ImageView image = new ImageView(mContext);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.width = (int) AppUtils.dp2px(getContext().getResources(), 12);
            lp.height = (int) AppUtils.dp2px(getContext().getResources(), 12);
            image.setPadding(0, 0, padding, 0);
            image.setLayoutParams(lp);

            if (i <= cnt) {
                image.setImageResource(R.mipmap.ic_star);
            } else if (i - cnt >= 1) {
                image.setImageResource(R.mipmap.ic_star_dark);
            } else {
                // 小数部分不超过0.5显示半颗星，否则显示整颗星
                boolean isBig = (cnt - (int) cnt) <= 0.5;
                int res = isBig ? R.mipmap.ic_star_half : R.mipmap.ic_star;

                image.setImageResource(res);
            }

            addView(image);
        }

        requestLayout();
    }
}

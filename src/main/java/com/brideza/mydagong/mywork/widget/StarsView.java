/*
 * Draws a row of five images for a fractional rating. setStarsCnt discards previous children and
 * adds five 12dp images, choosing each one by comparing its index with the score. A 1dp right
 * padding spaces them.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.common.app.base.commonutils.DensityUtil2;
import com.brideza.mydagong.mywork.R;

public class StarsView extends LinearLayout {
    private Context context;
    private int starSpacing;

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSpacing();
    }

    private void initSpacing() {
        // One dip converted to pixels for the current display, used as right padding inside each
        // 12dp image.
        starSpacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置星星的个数
     */
    public void setStarsCnt(float cnt) {
        removeAllViews();
        for (int i = 1; i <= 5; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DensityUtil2.dp2px(getContext(), 12);
            layoutParams.height = DensityUtil2.dp2px(getContext(), 12);
            imageView.setPadding(0, 0, starSpacing, 0);
            imageView.setLayoutParams(layoutParams);
            // For image i: i <= cnt gets my_icon_page, i at least one past cnt gets pic_star, and
            // the single image straddling the score gets a partial one. With cnt 3.5, images 1 to
            // 3 are my_icon_page, image 4 (4 - 3.5 = 0.5) is partial, and image 5 (1.5) is
            // pic_star.
            if (i <= cnt) {
                imageView.setImageResource(R.mipmap.my_icon_page);
            } else if((i-cnt)>=1.0f ){
                imageView.setImageResource(R.drawable.pic_star);
            }else{
                // A fractional part up to 0.5 selects pic_star_half, and anything above it selects
                // pic_star_quater. For 3.5 the part is exactly 0.5, so the result is
                // pic_star_half.
                boolean isHalf=cnt-(int)cnt<=0.5;
                imageView.setImageResource(isHalf?R.drawable.pic_star_half:R.drawable.pic_star_quater);
            }
            addView(imageView);
        }
        requestLayout();
    }
}

/*
 * Clips an ImageView's drawing to a rectangle with 4dp rounded corners. onLayout caches the view
 * size, and onDraw builds a path from it and clips the canvas before the normal image drawing
 * runs. Corners therefore appear only once the view has been laid out.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.app.base.commonutils.DensityUtil2;

public class RoundImageView extends ImageView {
    private float width, height;
    private float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Canvas.clipPath is not supported under hardware acceleration below API 18, hence the
        // software layer there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {//关闭硬件加速
            setLayerType(LAYER_TYPE_SOFTWARE,null);
        }
        cornerRadius = DensityUtil2.dp2px(context, 4);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = getWidth();
        this.height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both sides must exceed the radius, otherwise the straight edges would have negative
        // length. Smaller views, including the 0 by 0 size before layout, draw unclipped.
        if(width>cornerRadius&&height>cornerRadius) {
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(width - cornerRadius, 0);
            // Each corner is a quadratic curve whose control point is the true corner. For
            // example, the top-right corner runs from (width-r, 0) via (width, 0) to (width, r).
            path.quadTo(width, 0, width, cornerRadius);
            path.lineTo(width, height - cornerRadius);
            path.quadTo(width, height, width - cornerRadius, height);
            path.lineTo(cornerRadius, height);
            path.quadTo(0, height, 0, height - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}

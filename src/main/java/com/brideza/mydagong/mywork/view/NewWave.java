/*
 * Draws two sine waves in one color as columns of vertical lines rising from the bottom edge, each
 * scrolled by its own offset. onSizeChanged fills a one-period sine table as wide as the view.
 * Every onDraw reads the table at both offsets, wrapping at the end, and then advances the
 * offsets. While isAnimating holds, each draw starts a thread that sleeps 20 ms and calls
 * postInvalidate, which keeps the redraws going.
 */
package com.brideza.mydagong.mywork.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.DensityUtil;

public class NewWave extends View {
    /**
     * Per instance, so attribute values from one constructor apply only to that NewWave.
     */
    private int amplitude = 0;
    private int waveColor = 0xff80b3ff;

    private int speed1Dp = 7;
    private int speed1;
    private int speed2Dp = 5;
    private int speed2;

    private int waveWidth;
    private int waveHeight;
    /**
     * Private and left at 0 here, so the sine table is centered on zero.
     */
    private int centerOffset = 0;
    private int bottomOffset = 0;
    private int offset1;
    private int offset2;

    private float[] waveValues;
    private float angularStep;

    private DrawFilter drawFilter;
    private Paint paint;
    /**
     * Starts true, so the first draw begins the refresh chain.
     */
    private boolean isAnimating = true;

    public NewWave(Context context) {
        this(context, null);
    }

    public NewWave(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewWave(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NewWaveView, defStyle, 0);
        int indexCount = typedArray.getIndexCount();
        // Default of 30 dp, kept when the amplitude attribute is not set.
        amplitude = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.getResources().getDisplayMetrics());
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // The loop visits only attributes actually set, so the defaults given here never
            // apply. Unset fields keep the values assigned before the loop.
            if (attr == R.styleable.NewWaveView_nw_amplitude) {
                this.amplitude = typedArray.getDimensionPixelSize(attr,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.NewWaveView_nw_waveColor) {
                this.waveColor = typedArray.getColor(attr, 0xff80b3ff);
            } else if (attr == R.styleable.NewWaveView_nw_speed1) {
                this.speed1Dp = typedArray.getInteger(attr, 7);
            } else if (attr == R.styleable.NewWaveView_nw_speed2) {
                this.speed2Dp = typedArray.getInteger(attr, 5);
            } else if (attr == R.styleable.NewWaveView_nw_waveOffset) {
                this.bottomOffset = typedArray.getDimensionPixelSize(attr,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, this.getResources().getDisplayMetrics()));
            }
        }
        typedArray.recycle();

        // Converted after the attributes are read, so values set in XML take effect in pixels.
        speed1 = DensityUtil.dip2px(context, speed1Dp);
        speed2 = DensityUtil.dip2px(context, speed2Dp);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        //抗锯齿及位图过滤
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 在子线程中延时后请求重绘
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Each draw starts one such thread. Its postInvalidate, the variant meant for
                // non-UI threads, brings the next draw.
                Thread.sleep(20);
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        //逐列画两个波
        int x = 0;
        int count1 = 0;
        int count2 = 0;
        // With width 100 and offset1 30, columns 0 to 69 read entries 30 to 99, and columns 70 to
        // 99 read entries 0 to 29 through count1.
        for (x = 0; x < waveWidth; x++) {
            if(x + offset1 < waveWidth) {
                // Each line's top is waveHeight - value - bottomOffset, so the crest sits
                // bottomOffset plus amplitude above the bottom edge.
                canvas.drawLine(x, waveHeight - waveValues[x + offset1] - bottomOffset, x, waveHeight, paint);
            } else {
                canvas.drawLine(x, waveHeight - waveValues[count1] - bottomOffset, x, waveHeight, paint);
                count1++;
            }

            if(x + offset2 < waveWidth) {
                canvas.drawLine(x, waveHeight - waveValues[x + offset2] - bottomOffset, x, waveHeight, paint);
            } else {
                canvas.drawLine(x, waveHeight - waveValues[count2] - bottomOffset, x, waveHeight, paint);
                count2++;
            }
        }
        offset1 += speed1;
        offset2 += speed2;
        // After a full width the offset returns to 0, where the wrapped reading starts over.
        if (offset1 >= waveWidth) {
            offset1 = 0;
        }
        if (offset2 > waveWidth) {
            offset2 = 0;
        }

        if (isAnimating) {
            new Thread(refreshRunnable).start();
        }
    }

    public void setAnim(Boolean isAnim) {
        // Parsed as (false == isAnimating) == isAnim, which is true exactly when isAnim differs
        // from the current state. Turning it on posts a redraw, which restarts the thread chain.
        if (false == isAnimating == isAnim) {
            isAnimating = isAnim;
            postInvalidate();
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        waveWidth = w;
        waveHeight = h;
        waveValues = new float[waveWidth];
        // 角速度：一个周期铺满整个宽度
        angularStep = (float) (Math.PI * 2d / waveWidth);

        // With width 360 the step is 2π/360, so entry 90 is amplitude times sin(π/2), the full
        // amplitude.
        for (int i = 0; i < waveWidth; i++) {
            // 正弦公式 y = 振幅 * sin(角速度 * x) + 偏移
            waveValues[i] = (float) (amplitude * Math.sin(angularStep * i) + centerOffset);
        }
    }
}

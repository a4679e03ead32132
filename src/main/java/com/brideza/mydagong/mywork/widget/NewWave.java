/*
 * Draws two phase-shifted copies of one sine profile as vertical lines filled to the bottom edge,
 * animating them by redrawing. onSizeChanged samples one full period into waveHeights, one value
 * per pixel column, which onDraw needs before it can run. Each frame reads the table from two
 * offsets that advance by firstStep and secondStep and wrap at the view width. While anim is true,
 * every draw starts a thread that sleeps 20 ms and then calls postInvalidate, which keeps the loop
 * going.
 */
package com.brideza.mydagong.mywork.widget;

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
import com.maiml.library.utils.DensityUtil;

/**
 * Draws two sine waves filled down to the bottom edge.
 */
public class NewWave extends View {

    // 波纹颜色
    private int waveColor = 0xff80b3ff;
    // 波纹高度
    private int waveHeight = 0;
    // 波纹偏移量
    private int waveOffset = 0;
    // 波纹基线
    private int waveBaseline = 0;
    //第一波纹移动速度
    private int firstWaveSpeed = 7;
    //第二波纹移动速度
    private int secondWaveSpeed = 5;

    /**
     * Current phase shifts into waveHeights in pixels, kept within 0..viewWidth by the resets in
     * onDraw.
     */
    private int offset1;
    private int offset2;

    private Paint paint;

    /**
     * Radians per pixel column, chosen so the view width spans exactly 2π.
     */
    private float angleStep;

    private float[] waveHeights;

    private int viewWidth, viewHeight;

    private DrawFilter drawFilter;

    /**
     * Pixels each wave moves per frame, converted from the dp speeds.
     */
    private int firstStep, secondStep;

    private boolean anim = true;

    public NewWave(Context context) {
        this(context, null);
    }

    public NewWave(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewWave(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //获取自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.NewWaveView, defStyle, 0);

        int count = typedArray.getIndexCount();
        // The 30 dp default applies when nw_amplitude is absent, because the loop only visits
        // attributes that are actually set.
        waveHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics());

        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.NewWaveView_nw_amplitude) { // 波纹高度
                waveHeight = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.NewWaveView_nw_waveColor) { // 波纹颜色
                waveColor = typedArray.getColor(attr, 0xff80b3ff);
            } else if (attr == R.styleable.NewWaveView_nw_speed1) { // 第一波纹速度
                firstWaveSpeed = typedArray.getInteger(attr, 7);
            } else if (attr == R.styleable.NewWaveView_nw_speed2) { // 第二波纹速度
                secondWaveSpeed = typedArray.getInteger(attr, 5);
            } else if (attr == R.styleable.NewWaveView_nw_waveOffset) { // 波纹基线
                // Without nw_waveOffset the baseline stays 0 and the wave rises straight from the
                // bottom edge.
                waveBaseline = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, getResources().getDisplayMetrics()));
            }
        }

        typedArray.recycle();

        // Converted only after the attributes are read, so custom speeds take effect.
        firstStep = DensityUtil.dip2px(context, firstWaveSpeed);
        secondStep = DensityUtil.dip2px(context, secondWaveSpeed);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);

        // Adds anti-aliasing and bitmap filtering to every draw on the canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        int count1 = 0, count2 = 0;

        for (int i = 0; i < viewWidth; i++) {

            // When i + offset1 passes the width, reads restart from index 0, giving (i + offset1)
            // mod width. With width 100 and offset 30, columns 0..69 read samples 30..99 and
            // columns 70..99 read samples 0..29.
            if ((i + offset1) < viewWidth) {
                // Each column is a line from the wave crest (height minus sample minus baseline)
                // down to the bottom, so a larger sample draws a taller column.
                canvas.drawLine(i, viewHeight - (waveHeights[offset1 + i]) - waveBaseline, i, viewHeight, paint);
            } else {
                canvas.drawLine(i, viewHeight - (waveHeights[count1]) - waveBaseline, i, viewHeight, paint);
                count1++;
            }
            if ((i + offset2) < viewWidth) {
                canvas.drawLine(i, viewHeight - (waveHeights[offset2 + i]) - waveBaseline, i, viewHeight, paint);
            } else {
                canvas.drawLine(i, viewHeight - (waveHeights[count2]) - waveBaseline, i, viewHeight, paint);
                count2++;
            }
        }

        offset1 += firstStep;
        offset2 += secondStep;

        if (offset1 >= viewWidth) {
            offset1 = 0;
        }

        if (offset2 > viewWidth) {
            offset2 = 0;
        }

        // Every frame schedules the next, so once anim is false the animation stops after the
        // current frame.
        if (anim) {
            new Thread(redrawTask).start();
        }

    }

    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The 20 ms sleep caps the loop at about 50 frames per second.
                Thread.sleep(20);
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Redraws only on a real change; switching back to true restarts the frame chain through
     * onDraw.
     */
    public void setAnim(Boolean isAnim) {
        if (anim != isAnim) {
            anim = isAnim;
            postInvalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Rebuilt on every size change so the table always has exactly one sample per pixel
        // column.
        waveHeights = new float[viewWidth];

        angleStep = (float) (Math.PI * 2 / viewWidth);

        for (int i = 0; i < viewWidth; i++) {
            // With width 400, angleStep is about 0.0157, so column 100 gives sin(π/2) = 1 and the
            // full waveHeight.
            waveHeights[i] = (float) (waveHeight * Math.sin(angleStep * i) + waveOffset);
        }
    }
}

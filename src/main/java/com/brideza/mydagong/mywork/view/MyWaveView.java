/*
 * Draws two translucent filled waves along the bottom edge and slides them in opposite directions.
 * The first onSizeChanged lays out one set of curve points plus a copy shifted one wave period
 * left. onDraw builds each wave from nine of those points moved by its offset. startWave begins a
 * WaveHandler message loop that advances both offsets about every 16 ms and redraws, until
 * stopWave clears the flag and the pending message.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyWaveView extends View {
    Path frontPath;
    Path backPath;

    private Paint backPaint;
    private Paint frontPaint;

    /**
     * Canvas宽度和高度
     */
    private float viewWidth;
    private float viewHeight;

    /**
     * 界定高度（波高）
     */
    private float baseY;

    /**
     * 波峰
     */
    private float waveAmplitude;

    /**
     * 所有波的总宽度
     */
    private float waveWidth;

    /**
     * 每条线的偏移量
     */
    private float frontOffset;
    private float backOffset;

    /**
     * 每条线的速度
     */
    private float frontSpeed = 1.2f;
    private float backSpeed = 0.8f;

    /**
     * 一个周期的点 封装到集合里
     */
    ArrayList<WavePoint> frontPoints;
    ArrayList<WavePoint> backPoints;

    /** Moves the waves about every 16 ms between startWave and stopWave. */
    private WaveHandler waveHandler;
    /**
     * Guards startWave so a repeated call does not start a second message chain.
     */
    private boolean waving;

    public MyWaveView(Context context) {
        super(context);
        waveHandler = new WaveHandler(this);
        initPaints();
    }

    public MyWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveHandler = new WaveHandler(this);
        initPaints();
    }

    public MyWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        waveHandler = new WaveHandler(this);
        initPaints();
    }

    private void initPaints() {
        frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frontPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        frontPaint.setColor(Color.parseColor("#33ffffff"));
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backPaint.setColor(Color.parseColor("#33ffffff"));
        frontPath = new Path();
        backPath = new Path();
        frontPoints = new ArrayList<>();
        backPoints = new ArrayList<>();
    }

    public void startWave() {
        if (!waving) {
            waving = true;
            waveHandler.sendEmptyMessage(0);
        }
    }

    public void stopWave() {
        waving = false;
        waveHandler.removeMessages(0);
    }

    //真正的初始化
    private boolean init = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Geometry is computed only on the first size change, and later size changes keep those
        // values.
        if (!init) {
            init = true;
            viewHeight = getMeasuredHeight();
            viewWidth = getMeasuredWidth();
            //界定高度 和最底部紧靠
            baseY = viewHeight;
            //所有波的总宽度
            waveWidth = viewWidth * 1.8f;
            //波峰为度量高度的四分之一
            waveAmplitude = baseY / 4;
            System.out.println("lh " + baseY + "wh " + waveAmplitude + "ww " + waveWidth);
            // Eighteen points sit a quarter of waveWidth apart. Odd indexes lie on baseY, and even
            // ones alternate 2A above and 2A below it as quadratic control points. The pattern
            // repeats every four points, that is, every waveWidth.
            for (int i = 1; i <= 18; i++) {
                float y;
                if (i % 2 == 1) {
                    y = baseY;
                } else if (i % 4 == 0) {
                    y = baseY + 2 * waveAmplitude;
                } else {
                    y = baseY - 2 * waveAmplitude;
                }
                float x = waveWidth / 4 * (i - 1);
                //前面
                frontPoints.add(new WavePoint(x, y));
            }
            //后面
            for (WavePoint point : frontPoints) {
                WavePoint rightPoint = new WavePoint(point.x - waveWidth, point.y);
                backPoints.add(rightPoint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画第一条线
        frontPath.reset();
        // The shape starts below the bottom edge, so the closed path fills everything under the
        // curve.
        frontPath.moveTo(frontPoints.get(0).x - frontOffset, baseY + waveAmplitude * 3);
        frontPath.lineTo(frontPoints.get(0).x - frontOffset, baseY); //移动到指定位置
        //这里 9个点 画了4段曲线
        for (int i = 0; i < 4; i++) {
            // For a 1000x200 view, baseY is 200, A is 50 and waveWidth is 1800. A curve with ends
            // at 200 and control at 100 peaks at 150, and one with control at 300 dips to 250,
            // below the view.
            frontPath.quadTo(
                    frontPoints.get(i * 2 + 1).x - frontOffset,
                    frontPoints.get(i * 2 + 1).y,
                    frontPoints.get(i * 2 + 2).x - frontOffset,
                    frontPoints.get(i * 2 + 2).y);
        }
        // 闭合
        frontPath.lineTo(frontPoints.get(8).x - frontOffset, baseY + 2 * waveAmplitude);
        // Spanning two periods, the shape runs from -frontOffset to 2*waveWidth - frontOffset.
        // frontOffset is at most waveWidth when drawn, so the right end reaches at least 1.8 view
        // widths.
        frontPath.close();
        canvas.drawPath(frontPath, frontPaint);

        // 画第二条线
        backPath.reset();
        // The back copy starts one period left and adds its offset, so it moves right while the
        // front moves left.
        backPath.moveTo(backPoints.get(0).x + backOffset, baseY + waveAmplitude * 3);
        backPath.lineTo(backPoints.get(0).x + backOffset, baseY);
        for (int i = 0; i < 4; i++) {
            backPath.quadTo(
                    backPoints.get(i * 2 + 1).x + backOffset,
                    backPoints.get(i * 2 + 1).y,
                    backPoints.get(i * 2 + 2).x + backOffset,
                    backPoints.get(i * 2 + 2).y);
        }
        backPath.lineTo(backPoints.get(8).x + backOffset, baseY + 4 * waveAmplitude);
        backPath.close();
        canvas.drawPath(backPath, backPaint);

    }

    /**
     * 这里用一个 辅助内部类
     * 用来封装 某一条线的座标
     */
    class WavePoint {
        private float x;
        private float y;

        public WavePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * 主要用来
     * 不断地改变线的偏移量
     */
    private static class WaveHandler extends Handler {
        /**
         * The weak reference lets pending messages skip a collected view, and a cleared reference
         * ends the loop.
         */
        WeakReference<MyWaveView> waveView;

        @Override
        public void handleMessage(Message msg) {
            MyWaveView view = waveView.get();
            if (view == null) {
                return;
            }
            view.frontOffset += view.frontSpeed;
            //周期完了
            if (view.frontOffset > view.waveWidth) {
                view.frontOffset = 0;
            }
            //对 第二条线体的 影响
            view.backOffset += view.backSpeed;
            if (view.backOffset > view.waveWidth) {
                view.backOffset = 0;
            }
            //绘制
            view.invalidate();
            if (view.waving) {
                // Each tick moves the front 1.2 px and the back 0.8 px. At 16 ms per tick, the
                // front crosses an 1800 px period in 1500 ticks, about 24 s.
                sendEmptyMessageDelayed(0, 16);
            }
        }
        WaveHandler(MyWaveView waveView) {
            this.waveView = new WeakReference<>(waveView);
        }

    }
}

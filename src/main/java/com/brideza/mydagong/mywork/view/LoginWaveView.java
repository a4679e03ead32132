/*
 * Draws three translucent-to-solid blue wave bands stacked at the lower part of the view and
 * scrolls them forever. The first size change builds the wave point lists from the view's size.
 * Each draw turns those points, shifted by a per-wave offset, into a closed filled path. The draw
 * then posts a message whose handler advances the offsets and invalidates, so drawing and the
 * handler keep each other running. The front wave moves left, the middle wave moves right, and the
 * back wave is shifted by the gap between the two.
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

import static android.graphics.Paint.ANTI_ALIAS_FLAG;

import java.util.ArrayList;

/**
 * 波浪View
 */
public class LoginWaveView extends View {

    /**
     * Both lists hold 18 points at y values that repeat every waveLength. rightPoints is the same
     * wave moved one waveLength to the left, so the middle wave can scroll right and still cover
     * the view.
     */
    ArrayList<WavePoint> basePoints, rightPoints;
    private ArrayList<WavePoint> middlePoints;

    private Path backPath;
    private Paint backPaint;

    Path middlePath;
    private Paint middlePaint;

    Path frontPath;
    private Paint frontPaint;

    float viewWidth;
    float viewHeight;

    float waveLength;
    float baseY;
    float amplitude;

    /**
     * Horizontal shifts in pixels, kept within 0..waveLength by the handler. Because the wave
     * repeats every waveLength, snapping an offset back to 0 gives the same shape.
     */
    float frontOffset;
    float middleOffset;
    private float backOffset;

    /**
     * Pixels added to each offset on every frame, so the front wave scrolls faster than the middle
     * wave.
     */
    float frontSpeed = 1.2f;
    float middleSpeed = 0.8f;

    private boolean sizeInitialized = false;

    /**
     * 基础的贝塞尔曲线的点
     */
    class WavePoint {
        private float posX;
        private float posY;
        public WavePoint(float posX, float posY) {
            this.posX = posX;
            this.posY = posY;
        }
    }

    /**
     * 更新波浪偏移并重绘
     */
    private Handler handler = new Handler() {
        // Runs once per posted message. The Handler's no-arg constructor ties it to the looper of
        // the thread that built the view.
        @Override
        public void handleMessage(Message msg) {

            frontOffset += frontSpeed;
            if (frontOffset > waveLength) {
                frontOffset = 0;
            }
            middleOffset += middleSpeed;
            if (middleOffset > waveLength) {
                middleOffset = 0;
            }
            // After the doubling on the next line, backOffset equals frontOffset minus
            // middleOffset. It can therefore be negative, which shifts the back wave right.
            backOffset = (frontOffset - middleOffset) / 2;
            backOffset += backOffset;
            if (backOffset > waveLength) {
                backOffset = 0;
            }
            invalidate();
        }
    };

    public LoginWaveView(Context context) {
        super(context);
        init();
    }

    public LoginWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化方法
     */
    private void init() {
        frontPaint = new Paint(ANTI_ALIAS_FLAG);
        frontPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        frontPaint.setColor(Color.parseColor("#1D87FF"));

        middlePaint = new Paint(ANTI_ALIAS_FLAG);
        middlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        middlePaint.setColor(Color.parseColor("#661D87FF"));

        backPaint = new Paint(ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backPaint.setColor(Color.parseColor("#991D87FF"));

        frontPath = new Path();
        middlePath = new Path();
        backPath = new Path();

        basePoints = new ArrayList<>();
        rightPoints = new ArrayList<>();
        middlePoints = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change builds points. Later size changes keep the original geometry,
        // and the lists never receive duplicates.
        if (!sizeInitialized) {
            sizeInitialized = true;
        } else {
            return;
        }

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Example for a 1000x600 view: baseY = 400, waveLength = 1200, amplitude = 80.
        baseY = viewHeight * 2 / 3f;
        waveLength = viewWidth * 1.2f;
        amplitude = baseY * 1.0f / 5;

        float tempY, tempX;
        // Point i gets x = waveLength/4·(i−1). Odd i sits on baseY, and even i alternates between
        // baseY−2A and baseY+2A. In the 1000x600 example, points 0..4 are (0,400), (300,240),
        // (600,400), (900,560), (1200,400).
        for (int i = 1; i <= 18; i++) {
            if (i % 2 == 1) {
                tempY = baseY;
            }else {
                if (i % 4 == 0) {
                    tempY = baseY + amplitude * 2;
                } else {
                    tempY = baseY - amplitude * 2;
                }
            }
            tempX = waveLength / 4 * (i - 1);
            basePoints.add(new WavePoint(tempX, tempY));
        }

        for (WavePoint point : basePoints) {
            WavePoint wavePoint = new WavePoint(point.posX - waveLength, point.posY);
            rightPoints.add(wavePoint);
        }

        for (WavePoint point : basePoints) {
            WavePoint wavePoint = new WavePoint(point.posX - waveLength, point.posY);
            middlePoints.add(wavePoint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //前浪
        frontPath.reset();
        // Each wave starts at the bottom edge baseY+3A, rises to baseY, then runs four quad
        // segments that use odd points as controls and even points as ends. Those segments span
        // two waveLengths, x 0..2400 minus the offset in the example. A control 2A off the line
        // gives a crest of A: the segment midpoint is 0.25·400 + 0.5·240 + 0.25·400 = 320.
        frontPath.moveTo(basePoints.get(0).posX - frontOffset, baseY + amplitude * 3);
        frontPath.lineTo(basePoints.get(0).posX - frontOffset, baseY);
        for (int i = 0; i < 4; i++) {
            frontPath.quadTo(basePoints.get(i * 2 + 1).posX - frontOffset, basePoints.get(i * 2 + 1).posY,
                    basePoints.get(i * 2 + 2).posX - frontOffset, basePoints.get(i * 2 + 2).posY);
        }
        frontPath.lineTo(basePoints.get(8).posX  - frontOffset, baseY + amplitude * 3);
        frontPath.close();
        canvas.drawPath(frontPath, frontPaint);

        //中浪
        middlePath.reset();
        // Starts at −waveLength plus middleOffset, so the band covers −1200+offset..1200+offset.
        // This always includes 0..width while the offset stays within 0..waveLength.
        middlePath.moveTo(rightPoints.get(0).posX + middleOffset, baseY + amplitude * 3);
        middlePath.lineTo(rightPoints.get(0).posX  + middleOffset, baseY);
        for (int i = 0; i < 4; i++) {
            middlePath.quadTo(rightPoints.get(i * 2 + 1).posX + middleOffset, rightPoints.get(i * 2 + 1).posY,
                    rightPoints.get(i * 2 + 2).posX + middleOffset, rightPoints.get(i * 2 + 2).posY);//奇数是贝塞尔曲线控制点      偶数是贝塞尔曲线终点
        }
        //下面连接底部并与起点封闭曲线
        middlePath.lineTo(rightPoints.get(8).posX + middleOffset, baseY + amplitude * 3);
        middlePath.close(); // 封闭
        canvas.drawPath(middlePath, middlePaint);

        //后浪
        backPath.reset();
        backPath.moveTo(middlePoints.get(0).posX - backOffset, baseY + amplitude * 3);
        backPath.lineTo(middlePoints.get(0).posX - backOffset, baseY);
        for (int i = 0; i < 4; i++) {
            backPath.quadTo(middlePoints.get(i * 2 + 1).posX - backOffset, middlePoints.get(i * 2 + 1).posY,
                    middlePoints.get(i * 2 + 2).posX - backOffset, middlePoints.get(i * 2 + 2).posY);
        }
        backPath.lineTo(middlePoints.get(8).posX  - backOffset, baseY + amplitude * 3);
        backPath.close();
        canvas.drawPath(backPath, backPaint);
        // Queues the next frame step. This assumes onSizeChanged has already filled the lists,
        // because get(0) on an empty list throws.
        handler.sendEmptyMessage(0);
    }
}

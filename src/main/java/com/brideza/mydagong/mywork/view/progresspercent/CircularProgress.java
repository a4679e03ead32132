/*
 * Draws a percentage ring in a square view. Measuring squares the view to its smaller offered side
 * and fits the arc rectangle inside it; each draw turns progress over max into a sweep angle, then
 * paints the remaining track, the progress arc and a percentage label near the progress end.
 * Progress, max, stroke width, margin and the paints come from the base class.
 */
package com.brideza.mydagong.mywork.view.progresspercent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度百分比:
 */

public class CircularProgress extends BaseProgressView {

    /**
     * Created once in init and resized on each measure; onMeasure and onDraw both dereference it.
     */
    private RectF progressRect;
    private int padding;
    // 左上右下坐标
    private float left, top, right, bottom;
    private int size;
    private float sweepAngle;
    private int textOffsetX;
    private int textOffsetY;
    //百分比文字位置计算用的弧度
    private float startAngleRad;
    private float endAngleRad;

    //百分比显示的画笔坐标
    private float textY;
    private float textX;

    public CircularProgress(Context context) {
        super(context);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init(Context context) {
        this.context = context;
        //初始化左上右下坐标,(新的RectF(左上右下))
        progressRect = new RectF();

        setProgress(0);
        initPaints();
        initAttributes();
        initListeners();
    }

    @Override
    protected void initPaints() {
        super.initPaints();
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
    }


    @Override
    protected void initListeners() {
        super.initListeners();
    }


    //onDraw 绘图
    @Override
    synchronized protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //sweep:扫的意思
        // sweepAngle:扫过的角度;  progress*360/max;
        sweepAngle = progress * 360 / max;

//        绘制背景圆弧：矩形框，起始角度，扫过的角度，
//       useCenter 弧是否连接中心，画笔
        canvas.drawArc(progressRect, -80, sweepAngle-360, false, backgroundPaint);
        //进度大于1时才绘制进度圆弧

        if (progress >1) {
            // Starts 12 degrees before the track's start at -80, so a 12-degree gap follows the
            // progress end where the label sits; for example progress 50 of max 100 sweeps 180
            // degrees.
            canvas.drawArc(progressRect, -80 - 12, sweepAngle, false, progressPaint);
        }
        drawPercentText(canvas);
    }

    //计算百分比文字的位置并绘制
    private void drawPercentText(Canvas canvas) {
        // Math.sin 弧度单位为:Π  > (角度/180)Π ;
        startAngleRad =
                (float) ((sweepAngle + 1.5) * Math.PI / 180);
        endAngleRad =
                (float) ((sweepAngle + 2) * Math.PI / 180);
        // The anchor lies on the ring, measured clockwise from 12 o'clock about center size/2; at
        // sweep 90 the sine is about 1, putting x near center minus 5 plus the radius, at 3
        // o'clock.
        textX = (float) (size / 2 - 5 + (progressRect.width() / 2f * Math.sin(startAngleRad)));
        textY = (float) (size / 2 + 5 - (progressRect.width() / 2f * Math.cos(endAngleRad)));

        // Near a full circle the label is rotated by the sweep about its anchor and shifted; save
        // and restore keep that rotation off later drawing.
        if (progress > 98) {
            canvas.save();
            textOffsetX = 30;
            textOffsetY = -10;
            canvas.rotate(sweepAngle, textX, textY);
            canvas.drawText(String.format("%d%%", progress), textX - textOffsetX, textY + textOffsetY, textPaint);
            canvas.restore();
        } else {
            textOffsetX = 18;
            textOffsetY = 25;
            canvas.drawText(String.format("%d%%", progress), textX - textOffsetX, textY + 5, textPaint);
        }
    }

    //onMeasure 测量
    @Override
    synchronized protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = measureSquare(widthMeasureSpec, heightMeasureSpec);
        padding = 30;
        // The half-stroke inset keeps the stroke inside the view; with size 300, stroke 20, margin
        // 0 and padding 30 the rectangle spans 40 to 260, a 220 diameter.
        left = 0 + strokeWidth / 2f;
        top = 0 + strokeWidth / 2f;
        right = size - strokeWidth / 2f;
        bottom = size - strokeWidth / 2f;
        //圆弧的外接矩形,四边各向内缩进 margin 和 padding
        progressRect.set(left + margin + padding, top + margin + padding, right - margin - padding, bottom - margin - padding);
    }



    //取宽高中较小者作为正方形边长
    protected int measureSquare(int widthMeasureSpec, int heightMeasureSpec) {
         height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
         width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // A 400 by 300 offer measures 300 by 300, keeping the ring circular.
        int minNum = Math.min(width, height);
        setMeasuredDimension(minNum, minNum);

        return minNum;
    }
}

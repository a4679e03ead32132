/*
 * Draws a row of evenly spaced dots in a normal color, plus one dot in a selected color that
 * slides between them while a ViewPager scrolls. The constructors read colors and sizes from XML
 * attributes, falling back to dp defaults, and then build the two paints from those colors.
 * setViewPager takes the dot count from the adapter and registers this view with ViewPagerHelper,
 * whose onPageScrolled calls store the scroll state and trigger a redraw. With wrap_content the
 * view measures itself to fit all dots in one row, one dot diameter tall.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;

/**
 *  ViewPager滚动时候底部指示器
 *
 */
public class PointIndicator extends View implements PageChangeListener {

    /**
     * Kept so dpToPx can reach the display metrics, so it must be set before any dpToPx call,
     * which initAttributes does first.
     */
    private Context context;
    //默认的颜色
    private int normalColor;
    //选择时候的颜色
    private int selectColor;
    //每个点的直径
    private int dotSize;
    //点之间距离

    private int dotSpacing;
    //未选中画笔
    private Paint normalPaint;
    //选中画笔

    private Paint selectPaint;
    //总个数
    private int count;

    //手指滚动的时候 滚动的值
    private float positionOffset;
    //选中的位置
    private int  enterPosition;

    /**
     * The dot the selected circle starts from; enterPosition is only compared with it to pick the
     * direction of movement.
     */
    private int leavePosition;
    public PointIndicator(Context context) {
        this(context, null);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initPaints, because the paints take their colors from the fields set
        // here.
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * 设置的总个数
     * @param mCount
     */
    public void setmCount(int mCount) {
        // Only stores the value; the width and dots change on the next measure or draw pass.
        this.count = mCount;
    }

    /**
     * 未被选中的颜色
     * @param mNormalColor
     */
    public void setmNormalColor(int mNormalColor) {
        this.normalColor = mNormalColor;
        normalPaint.setColor(mNormalColor);
        invalidate();
    }

    /**
     * 被选中的颜色
     * @param mSelectColor
     */
    public void setmSelectColor(int mSelectColor) {
        this.selectColor = mSelectColor;
        selectPaint.setColor(mSelectColor);
        invalidate();
    }

    private void initPaints() {

        normalPaint = new Paint();
        normalPaint.setColor(normalColor);
        normalPaint.setAntiAlias(true);

        selectPaint = new Paint();
        selectPaint.setColor(selectColor);
        selectPaint.setAntiAlias(true);

        // Default count used until setViewPager or setmCount supplies the real page count.
        count = 4;


    }

    /**
     * 加载属性
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        normalColor = 0x66CCCCCC;

        selectColor = 0xFFFDD63B;

        // Defaults in px; at a density of 2.0, 3dp gives 6px, and XML attributes below override
        // them.
        dotSize = dpToPx(3.0f);

        dotSpacing = dpToPx(3);

        // 索引依次为: 0 默认颜色, 1 点的直径, 2 点之间距离, 3 选中颜色
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointIndicator);
        normalColor = typedArray.getColor(R.styleable.PointIndicator_pi_normal_color, normalColor);
        selectColor = typedArray.getColor(R.styleable.PointIndicator_pi_select_color, selectColor);
        // getDimension already returns pixels, and the int cast drops any fraction.
        dotSize = (int) typedArray.getDimension(R.styleable.PointIndicator_pi_dot_size, dotSize);
        dotSpacing = (int) typedArray.getDimension(R.styleable.PointIndicator_pi_dot_spacing, dotSpacing);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measureWidth = measureWidth(widthMeasureSpec);

        int measureHeight = measureHeight(heightMeasureSpec);
        //设置当前控件的measure大小
        setMeasuredDimension(measureWidth, measureHeight);

    }

    /**
     * 测量高度
     * @param measureSpec
     * @return
     */
    private int measureHeight(int measureSpec) {
        int result = 0;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            //exactly  精确值   match_parent
            case MeasureSpec.EXACTLY:
                //赋值给result
                result = size;
                break;
            //wrap_content
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // The AT_MOST size limit is ignored, so the height is the dot diameter even if the
                // parent offers less.
                result = dotSize;
                break;

        }
        return result;
    }


    /**
     * 测量宽度
     * @param measureSpec
     * @return
     */
    private int measureWidth(int measureSpec) {
        int result = 0;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            //exactly  精确值   match_parent
            case MeasureSpec.EXACTLY:
                //赋值给result
                result = size;
                break;

            //wrap_content
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                //点的总个数
                result = count * dotSize + (count - 1) * dotSpacing;
                break;

        }


        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        //绘制默认的点
        drawNormalDots(canvas);

        //绘制选中的点
        drawSelectedDot(canvas);


    }

    /**
     * 绘制选中的点
     * @param canvas
     */
    private void drawSelectedDot(Canvas canvas) {

        float x;

        // The base is the center of the leavePosition dot, the same as
        // mapIndexToWidth(leavePosition). One pitch times the offset is added when moving right
        // and subtracted when moving left. Example: leave 1, enter 2, dotSize 6, spacing 6, offset
        // 0.5 gives 9 + 6 + 6 = 21, halfway between the centers 15 and 27.
        if (enterPosition > leavePosition){
            x = (leavePosition + 0.5f) * dotSize + leavePosition * dotSpacing + (dotSize + dotSpacing) * positionOffset;

        }else {
            x = (leavePosition + 0.5f) * dotSize + leavePosition * dotSpacing - (dotSize + dotSpacing) * positionOffset;
        }


        // Integer division happens before the float conversion, so an odd height rounds the center
        // down.
        float y = getHeight() / 2;

        float radius = dotSize / 2.0f;

        canvas.drawCircle(x, y, radius, selectPaint);


    }

    /**
     * 绘制默认的所有点位
     * @param canvas
     */
    private void drawNormalDots(Canvas canvas) {

        // Drawn before the selected dot so that the selected dot paints over them.
        for (int i = 0; i < count; i++) {

            float x = mapIndexToWidth(i);

            float y = getHeight() / 2;

            float radius = dotSize / 2.0f;

            canvas.drawCircle(x, y, radius, normalPaint);

        }


    }

    private float mapIndexToWidth(int index) {
        // Dots start at the left edge, so with an EXACTLY width wider than needed the row is not
        // centered. Index 2 with size 6 and spacing 6 gives 3 + 24 = 27.
        return dotSize / 2.0f + (dotSize + dotSpacing) * index;
    }

    /**
     * 绑定viewpager
     * @param viewpager
     */
    public void setViewPager(ViewPager viewpager) {

        // Leaves count unchanged and registers nothing when there is no adapter.
        if (viewpager == null || viewpager.getAdapter() == null) {
            return;
        }

        // The count is read once here.
        count = viewpager.getAdapter().getCount();

        ViewPagerHelper viewPagerHelper = new ViewPagerHelper();

        viewPagerHelper.setPageScrollListener(viewpager, this);

        // Needed so a wrap_content width is measured again for the new count.
        requestLayout();

    }


    @Override
    public void onPageScrolled(int enterPosition, int leavePosition, float positionOffset) {

        this.enterPosition = enterPosition;
        this.leavePosition = leavePosition;
        this.positionOffset = positionOffset;

        // postInvalidate lets the redraw be requested from any thread.
        postInvalidate();
    }

    /**
     * Left empty; the selected dot's position depends only on onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 将dp转为成px
     * @param dpValue
     * @return
     */
    private int dpToPx(float dpValue) {

        // applyDimension returns a float, and the cast truncates it toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


}

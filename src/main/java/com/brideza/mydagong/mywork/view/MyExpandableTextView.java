/*
 * A vertical LinearLayout that clips a child text view to a set number of lines and animates
 * between the clipped and full heights when a child toggle is tapped. setText marks the text for
 * remeasuring. The next onMeasure then measures the full text, shows the toggle only when the text
 * has more lines than the limit, and records the target heights. The toggle's click flips
 * isCollapsed, notifies the listener and runs ExpandAnimation, which rewrites the layout height
 * every frame. While it runs, onInterceptTouchEvent keeps touches from the children.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.DensityUtil;

public class MyExpandableTextView extends LinearLayout {
    private Context context;
    TextView contentView;
    TextView toggleView;
    OnExpandListener expandListener;

    /**
     * Both are read from XML attributes in init. The toggle appears only when the text has more
     * lines than collapsedLines.
     */
    int collapsedLines = 0;
    int animationDuration = 0;
    /**
     * Set by setText and cleared by the first onMeasure that handles it, so unchanged text skips
     * the extra measure passes.
     */
    boolean needsRemeasure = false;

    /**
     * collapsedHeight holds the full text height, and expandedHeight holds the whole view's
     * measured height while clipped. extraHeight is the part of the view outside the text, such as
     * the toggle. Collapsing animates to expandedHeight, and expanding animates to collapsedHeight
     * + extraHeight.
     */
    int collapsedHeight = 0;
    boolean isCollapsed = true;
    int expandedHeight = 0;
    int extraHeight = 0;
    boolean isAnimating = false;

    public interface OnExpandListener{
        void onExpandStateChanged(boolean isCollapse);
    }

    public MyExpandableTextView(Context context) {
        this(context, null);
    }

    public MyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        // The line limit defaults to 8 and the duration to 200 ms.
        collapsedLines = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_maxCollapsedLines,8);
        animationDuration = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_animDuration,200);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children are found by these ids, and the rest of the class uses them directly.
        contentView = findViewById(R.id.expandable_text);
        toggleView = findViewById(R.id.expandable_toggle_btn);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isCollapsed = !isCollapsed;
                ExpandAnimation animation;
                if (isCollapsed){
                    toggleView.setText("展开");
                    Drawable drawable = getResources().getDrawable(R.drawable.expand);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    toggleView.setCompoundDrawables(drawable, null, null, null);
                    toggleView.setCompoundDrawablePadding(DensityUtil.dip2px(context,5));
                    if (expandListener != null){
                        expandListener.onExpandStateChanged(true);
                    }
                    // The animation starts from the current height. A second tap can't land
                    // mid-animation, because touches are intercepted until it ends.
                    animation = new ExpandAnimation(getHeight(),expandedHeight);
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.shrink);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    toggleView.setCompoundDrawables(drawable, null, null, null);
                    toggleView.setCompoundDrawablePadding(DensityUtil.dip2px(context,5));
                    toggleView.setText("收起");
                    if (expandListener != null){
                        expandListener.onExpandStateChanged(false);
                    }

                    animation = new ExpandAnimation(getHeight(),collapsedHeight + extraHeight);
                }
                // fillAfter holds the last frame until onAnimationEnd clears it. By then the
                // layout height already has the end value.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();
                        isAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                clearAnimation();
                startAnimation(animation);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True for the whole animation, so children, the toggle included, get no touches until
        // onAnimationEnd resets the flag.
        return isAnimating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() == GONE || !needsRemeasure){
            return;
        }
        needsRemeasure = false;
        // Hiding the toggle and lifting the line limits lets the next pass measure the whole text
        // and report its true line count.
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setMinLines(0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a limit of 8, a 5-line text returns here with the toggle still hidden, while a
        // 12-line text goes on to be clipped.
        if (contentView.getLineCount() <= collapsedLines){
            return;
        }
        collapsedHeight = calculateCollapsedHeight(contentView);
        if (isCollapsed){
            // Only a collapsed view is clipped, and an expanded one keeps all its lines.
            contentView.setLines(collapsedLines);
        }
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        if (isCollapsed){
            // Posted so it runs after layout, when getHeight values are real. getMeasuredHeight
            // then gives the clipped view's height.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    extraHeight = getHeight() - contentView.getHeight();
                    expandedHeight = getMeasuredHeight();
                }
            });
        }
    }

    /**
     * Called right after measuring without line limits. getLineTop(lineCount), the bottom of the
     * last line, is therefore the full text height, and the compound paddings are added to it.
     */
    private int calculateCollapsedHeight(TextView textView){
        Layout layout = textView.getLayout();
        int lineTop = layout.getLineTop(textView.getLineCount());
        int compoundPaddingTop = textView.getCompoundPaddingTop();
        int compoundPaddingBottom = textView.getCompoundPaddingBottom();
        return lineTop + compoundPaddingBottom + compoundPaddingTop;
    }

    public void setText(@Nullable CharSequence text) {
        needsRemeasure = true;
        contentView.setText(text);
    }

    /**
     * Sets the state and label without animating. It then resets the height to WRAP_CONTENT so a
     * height left by an earlier animation does not stick. The view must already have layout
     * params.
     */
    public void setText(@Nullable CharSequence text, boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
        if (isCollapsed){
            toggleView.setText("展开");
        } else {
            toggleView.setText("收起");
        }
        clearAnimation();
        setText(text);
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    public void setListener(OnExpandListener listener){
        expandListener = listener;
    }

    private class ExpandAnimation extends Animation {
        int startHeight = 0,endHeight = 0;
        public ExpandAnimation(int startHeight, int endHeight) {
            this.setDuration(animationDuration);
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear in interpolated time. From 300 to 500 at 0.5 the height is 400, and the text
            // is limited to 400 minus extraHeight.
            int currentHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(currentHeight - extraHeight);
            getLayoutParams().height = currentHeight;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}

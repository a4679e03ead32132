/*
 * Holds the state shared by the percent progress views: progress over max (100 by default), a grey
 * track paint, a blue progress paint copied from it, a text paint, and the stroke width and margin
 * used for drawing. Each constructor calls the subclass's init, and setProgress stores the value
 * and asks for a redraw.
 */
package com.brideza.mydagong.mywork.view.progresspercent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the percent progress views: progress out of max, the three paints and the ring's
 * stroke width and margin that subclasses draw with.
 */
public abstract class BaseProgressView extends View {
    protected Context context;
    protected int progress;
    protected int max = 100;
    protected Paint backgroundPaint;
    protected Paint progressPaint;
    protected Paint textPaint;
    /**
     * Read only when initPaints builds the paints, so a subclass must change it before calling
     * initPaints.
     */
    protected float strokeWidth = 20;
    protected float margin = 0;
    protected int width;
    protected int height;

    public BaseProgressView(Context context) {
        super(context);
        // init runs inside the superclass constructor, before a subclass's field initialisers, so
        // those initialisers then overwrite any value init gave those fields.
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract void init(Context context);

    protected void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.parseColor("#FFE5E5E5"));
        // The copy keeps the track's stroke style and width and changes only the colour.
        progressPaint = new Paint(backgroundPaint);
        progressPaint.setColor(Color.parseColor("#FF1D87FF"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#FF333333"));
        textPaint.setTextSize(36);
    }

    protected void initAttributes() {
    }

    protected void initListeners() {
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}

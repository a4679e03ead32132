/*
 * Draws recording progress from a list of break points, each the total recorded time when a
 * section ended, plus the live time of the section now recording. All positions are scaled to the
 * view width by the total time. Callers switch the state to START when a section begins, then to
 * PAUSE with a new break point when it ends; undoing a section removes the last point.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorded length of the sections over the longest video: a bar that grows while a section
 * records, a mark at each section's end, and a mark at the first point (the shortest video).
 */
public class SectionProgressBar extends View {
    public enum State { START, PAUSE }

    private final Paint progressPaint = new Paint();
    private final Paint markPaint = new Paint();
    private final List<Long> breakPoints = new ArrayList<>();
    private State state = State.PAUSE;
    /**
     * Starts at 1 and is kept at least 1, so the scaling in onDraw never divides by zero.
     */
    private long totalTime = 1;
    private long firstPointTime;
    private long startTime;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.parseColor("#FF3E8EF7"));
        markPaint.setColor(Color.WHITE);
    }

    public void setFirstPointTime(long ms) {
        firstPointTime = ms;
        invalidate();
    }

    public void setTotalTime(Context context, long ms) {
        totalTime = Math.max(1, ms);
        invalidate();
    }

    public boolean hasRecorded() {
        return !breakPoints.isEmpty() || state == State.START;
    }

    public void setCurrentState(State state) {
        this.state = state;
        // Every call restarts the clock, so the live part of the bar counts from the latest state
        // change.
        startTime = System.currentTimeMillis();
        invalidate();
    }

    /** A section ended: the total recorded so far. */
    public void addBreakPoint(long ms) {
        breakPoints.add(ms);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.remove(breakPoints.size() - 1);
        }
        invalidate();
    }

    public void reset() {
        // Clears the sections and stops recording, but keeps the total time and the first-point
        // time.
        breakPoints.clear();
        state = State.PAUSE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Break points are cumulative, so the last one alone gives the length recorded by finished
        // sections.
        long recorded = breakPoints.isEmpty() ? 0 : breakPoints.get(breakPoints.size() - 1);
        if (state == State.START) {
            recorded += System.currentTimeMillis() - startTime;
            // While recording, each draw asks for another frame so the bar grows smoothly.
            postInvalidateOnAnimation();
        }
        float width = getWidth();
        // Example: width 1000, total 10000 ms, last point 3000 ms and 1500 ms into the current
        // section give recorded 4500 and a bar 450 px wide; the bar never grows past the view's
        // width.
        canvas.drawRect(0, 0, Math.min(width, width * recorded / totalTime), getHeight(), progressPaint);
        for (long point : breakPoints) {
            // Each mark is 2 px wide and ends exactly at its point.
            float x = width * point / totalTime;
            canvas.drawRect(x - 2, 0, x, getHeight(), markPaint);
        }
        // With no first point set (0), this mark falls just left of the view's start.
        float first = width * firstPointTime / totalTime;
        canvas.drawRect(first - 2, 0, first, getHeight(), markPaint);
    }
}

/*
 * Turns press-and-hold into start and pause calls on its listener. Each ACTION_DOWN starts a
 * section, and a later ACTION_UP or ACTION_CANCEL pauses it once. The owner calls reset() when the
 * whole recording ends.
 */
package com.brideza.mydagong.mywork.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Hold to record: pressing starts a section, lifting the finger pauses it. */
public class RecordButton extends View {
    public interface OnRecordListener {
        void startRecording();

        void pauseRecording();
    }

    private OnRecordListener listener;
    private boolean recording;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordStateChangedListener(OnRecordListener listener) {
        this.listener = listener;
    }

    /** Back to the idle look (the recording has ended). */
    public void reset() {
        recording = false;
        setPressed(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, or with no listener, the touch is not consumed, so no section starts.
        if (!isEnabled() || listener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                setPressed(true);
                listener.startRecording();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag lets a pause fire only after a start that was not already reset, so
                // lifting the finger after reset() calls nothing.
                if (recording) {
                    reset();
                    listener.pauseRecording();
                }
                return true;
            // Moves are consumed so the rest of the gesture stays with this view.
            default:
                return true;
        }
    }
}

// Stand-in for the image preview library (not served): the preview's picture, which opens from
// and closes to its thumbnail; here the open and close take no animation and report at once.
package com.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SmoothImageView extends ImageView {

    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT
    }

    /** Told when a transform has ended. */
    public interface onTransformListener {
        void onTransformCompleted(Status status);
    }

    private Status status = Status.STATE_NORMAL;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Status getStatus() {
        return status;
    }

    public void transformIn(onTransformListener listener) {
        status = Status.STATE_IN;
        finish(listener);
    }

    public void transformOut(onTransformListener listener) {
        status = Status.STATE_OUT;
        finish(listener);
    }

    private void finish(onTransformListener listener) {
        Status done = status;
        status = Status.STATE_NORMAL;
        if (listener != null) {
            listener.onTransformCompleted(done);
        }
    }
}

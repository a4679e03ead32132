/*
 * Handles touches for a TextView with PressableSpan spans. On press it finds the span under the
 * finger, marks it pressed and selects its text range. Moving off that span cancels the press, and
 * any other action (such as up or cancel) unpresses a still-pressed span and hands the event to
 * LinkMovementMethod. findTouchedSpan maps the touch point into layout coordinates to get a
 * character offset and the span covering it. The one shared instance keeps the pressed span
 * between events, so a down event has to come first for move and up to act on it.
 */
package com.brideza.mydagong.mywork.util.spand.other;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brideza.mydagong.mywork.util.span.click.PressableSpan;

/**
 * 类描述：SpecialClickMovement
 *
 */
public class SpecialClickMovement extends LinkMovementMethod {

    /**
     * Created on the first getInstance call. TextViews that use this shared instance also share
     * its pressedSpan field.
     */
    private static SpecialClickMovement instance;

    /**
     * 记录被点击的可点击的文本
     */
    private PressableSpan pressedSpan;

    public static SpecialClickMovement getInstance() {
        if (instance == null) {
            instance = new SpecialClickMovement();
        }
        return instance;
    }

    /**
     * 重写touch方法
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Remembers the touched span, or null when the press lands outside any span, and selects
        // its range so the press shows as a highlight.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            PressableSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // A touchedSpan of null counts as different too, so dragging onto plain text or onto
            // another span drops the press and the selection.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up, cancel and other actions end the gesture. Only a span that is still pressed
            // reaches the superclass handling, so a press that was dragged away does nothing on
            // release.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Returns true for every event, so this method consumes all touches it receives, including
        // those outside any span.
        return true;
    }

    /**
     * 寻找被touch的span
     */
    private PressableSpan findTouchedSpan(TextView textView, Spannable spannable,
                                          MotionEvent event) {
        // Turns view coordinates into layout coordinates: it removes the padding and adds the
        // scroll. Example: x 120 with left padding 20 and scrollX 0 gives 100.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // getSpans with equal start and end returns the spans covering that offset. When spans
        // overlap, only the first one returned is used.
        PressableSpan[] link = spannable.getSpans(offset, offset, PressableSpan.class);
        PressableSpan touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }
        return touchedSpan;
    }

}

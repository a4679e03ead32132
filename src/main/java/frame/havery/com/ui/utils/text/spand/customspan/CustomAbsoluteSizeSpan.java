/*
 * Span that sets a fixed text size in dip and shifts its baseline so the smaller text sits at the
 * top, centre or bottom of the surrounding TextView text. updateDrawState works out the shift from
 * text bounds and stores it. updateMeasureState reuses that stored value, which stays 0 until a
 * draw pass has run.
 */
package frame.havery.com.ui.utils.text.spand.customspan;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import frame.havery.com.ui.utils.text.spand.other.SpecialGravityEnum;

public class CustomAbsoluteSizeSpan extends AbsoluteSizeSpan {
	private SpecialGravityEnum gravity;
	private Rect viewTextBounds = new Rect();
	private Rect spanTextBounds = new Rect();
	private int baselineOffset;
	private TextView textView;
	private String spanText;
	private String viewText;

	/**
	 * @param viewText
	 *            textV显示的内容
	 * @param spanText
	 *            span拆分的内容
	 * @param size
	 *            文字大小
	 * @param textView
	 *            显示文字的text
	 * @param align
	 *            对齐方式
	 */
	public CustomAbsoluteSizeSpan(final String viewText, String spanText, int size, TextView textView, SpecialGravityEnum align) {
		// The true flag makes size a dip value, not raw pixels.
		super(size, true);
		this.spanText = spanText;
		this.textView = textView;
		this.gravity = align;
		this.viewText = viewText;

	}

	@Override
	public void updateDrawState(TextPaint paint) {
		super.updateDrawState(paint);
		// BOTTOM leaves the shift as set by the superclass, so the span keeps the shared baseline.
		if (gravity != SpecialGravityEnum.BOTTOM) {
			// Bounds of the whole view text are measured with the TextView's paint, and the span
			// text with this paint, which already carries the new size.
			textView.getPaint().getTextBounds(viewText, 0, viewText.length(), viewTextBounds);
			paint.getTextBounds(spanText, 0, spanText.length(), spanTextBounds);
			int viewHeight = viewTextBounds.height();
			// Gap between the two texts' lowest pixels below the baseline, taken off so that
			// descenders do not skew the shift.
			int baseDiff = viewTextBounds.bottom - spanTextBounds.bottom;
			switch (gravity) {
				case TOP:
					// Example: view text 40px high, span 20px, baseDiff 0 gives 20, so the span's
					// top meets the view text's top.
					baselineOffset = (viewHeight - spanTextBounds.height() - baseDiff);
					break;
				case CENTER:
					// Example with the same numbers: 40/2 - 20/2 - 0 = 10. Integer division drops
					// odd halves.
					baselineOffset = (viewHeight / 2 - spanTextBounds.height() / 2 - baseDiff);
					break;
			}
			// A positive offset is subtracted, which moves the text upward.
			paint.baselineShift -= baselineOffset;
		}
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		super.updateMeasureState(paint);
		paint.baselineShift -= baselineOffset;
	}
}

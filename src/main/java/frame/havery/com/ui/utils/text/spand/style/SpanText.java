package frame.havery.com.ui.utils.text.spand.style;

/**
 * A piece of text with its own colour, and optionally its own size (sp) and weight.
 */
public class SpanText {
    public final String text;
    public final int color;
    public final float textSize;
    public boolean bold;

    public SpanText(String text, int color) {
        this(text, color, 0);
    }

    public SpanText(String text, int color, float textSize) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
    }

    public SpanText bold() {
        bold = true;
        return this;
    }
}

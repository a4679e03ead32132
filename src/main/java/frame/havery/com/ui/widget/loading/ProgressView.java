package frame.havery.com.ui.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner a card shows while its numbers load.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The style of the spinner (this one has a single style). */
    public void setIndicatorId(int indicatorId) {
    }

    public void setIndicatorColor(int color) {
        setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
    }
}

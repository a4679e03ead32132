package frame.havery.com.ui.listener;

import android.view.View;
import android.view.ViewGroup;

/** A row's apply button was clicked. */
public interface ApplyCallback {
    void onItemClick(ViewGroup parent, View view, int position);
}

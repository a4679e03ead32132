package frame.havery.com.ui.listener;

import android.view.View;
import android.view.ViewGroup;

/** A click on a row of a list. */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, int position);
}

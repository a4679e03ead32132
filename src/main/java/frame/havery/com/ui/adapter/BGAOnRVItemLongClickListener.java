/*
 * Long-press callback for a whole item view, given its parent and its position, that returns a
 * boolean result.
 */
package frame.havery.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}

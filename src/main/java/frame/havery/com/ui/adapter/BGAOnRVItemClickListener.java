/*
 * Callback for a click on a whole item view, given its parent and its position.
 */
package frame.havery.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 点击监听接口
 */

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}

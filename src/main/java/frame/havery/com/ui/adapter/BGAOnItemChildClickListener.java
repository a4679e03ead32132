/*
 * Callback for a click on a child view inside a list item, given the parent, the child and the
 * item position.
 */
package frame.havery.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    /**
     * 当 ItemChild 被点击时回调
     */
    void onItemChildClick(ViewGroup parent, View childView, int position);
}

package frame.havery.com.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 长按监听接口
 */

public interface BGAOnItemChildLongClickListener {
    /**
     * 当 ItemChild 被长按时回调
     */
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}

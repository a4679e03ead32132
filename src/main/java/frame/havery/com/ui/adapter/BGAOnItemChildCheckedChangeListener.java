package frame.havery.com.ui.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * checkBox监听接口
 */

public interface BGAOnItemChildCheckedChangeListener {
    /**
     * 当 ItemChild 的选中状态发生改变时回调
     */
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}

/*
 * Receives a click on a menu list item with the AdapterView's position and id.
 */
package app.menu.listener;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectListener {
    /**
     * 菜单列表点击事件监听
     */
    public void onItemClick(AdapterView<?> adapterView,
                            View itemView, int position, long id);
}

package frame.havery.com.ui.widget.bottombar;

import android.view.MenuItem;

/**
 * One tab of the bar: the icon, title and id of a menu item.
 */
class BottomBarTab extends BottomBarItemBase {

    final int id;

    BottomBarTab(MenuItem item) {
        id = item.getItemId();
        icon = item.getIcon();
        title = String.valueOf(item.getTitle());
    }
}

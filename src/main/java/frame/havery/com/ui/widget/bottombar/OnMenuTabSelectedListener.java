/*
 * Callback given the resource id of the menu item that was selected.
 */
package frame.havery.com.ui.widget.bottombar;

import android.support.annotation.IdRes;

public interface OnMenuTabSelectedListener {

  void onMenuItemSelected(@IdRes int menuItemId);
}

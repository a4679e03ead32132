/*
 * Callback given the zero-based or indexed position of the selected tab.
 */
package frame.havery.com.ui.widget.bottombar;

public interface OnTabSelectedListener {

  void onItemSelected(int position);
}

/*
 * Callback given a measured height in pixels once it is known.
 */
package frame.havery.com.ui.widget.bottombar;

public interface OnSizeDeterminedListener {

  void onSizeReady(int heightInPixels);
}

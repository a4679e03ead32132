/*
 * Icon, title and colour of one bottom-bar item. Resource ids take precedence over direct values,
 * and 0 means unset.
 */
package frame.havery.com.ui.widget.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Internal class.
 */
class BottomBarItemBase {

  protected int iconResource;
  protected Drawable icon;

  protected String title;
  protected int titleResource;

  protected int color;

  protected Drawable getIcon(Context context) {
    // Loads a new drawable on each call when a resource id is set.
    return iconResource != 0 ? ContextCompat.getDrawable(context, iconResource) : icon;
  }

  protected String getTitle(Context context) {
    return titleResource != 0 ? context.getString(titleResource) : title;
  }
}

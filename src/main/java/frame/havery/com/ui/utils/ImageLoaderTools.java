/*
 * Lazily creates one shared loader, synchronized on first access, that hands each address or path
 * to Glide for an image view.
 */
package frame.havery.com.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures (paths or addresses) into image views, through Glide.
 */
public class ImageLoaderTools {
    private static ImageLoaderTools instance;
    private final Context context;

    private ImageLoaderTools(Context context) {
        // Keeps the application context, so the singleton holds no caller's activity and Glide
        // ties requests to the app's lifecycle rather than a screen's.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoaderTools getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderTools(context);
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

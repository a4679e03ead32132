package frame.havery.com.ui.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader of version D's newer screens under the names they call; the pictures go
 * through {@link ImageLoaderTools}.
 */
public class ImageHelper {
    private static ImageHelper instance;
    private final ImageLoaderTools tools;

    private ImageHelper(Context context) {
        tools = ImageLoaderTools.getInstance(context);
    }

    public static synchronized ImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageHelper(context);
        }
        return instance;
    }

    public void load(String url, ImageView imageView) {
        tools.displayImage(url, imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        tools.displayImage(url, imageView);
    }

    public void display(String url, ImageView imageView) {
        tools.displayImage(url, imageView);
    }
}

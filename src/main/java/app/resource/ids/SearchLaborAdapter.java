package app.resource.ids;

import com.brideza.mydagong.mywork.R;

/**
 * Drawables of the image loader: the picture shown while an image loads and when it fails.
 */
public final class SearchLaborAdapter {
    public static final int holder_image = R.drawable.holder_image;

    private SearchLaborAdapter() {
    }
}

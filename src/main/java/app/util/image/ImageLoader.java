/*
 * Static wrappers over Glide that load a URL or a file into an ImageView. The first three methods
 * fall back to SearchLaborAdapter.holder_image for the placeholder and error images. The four
 * methods differ mainly in caching: the decoded resource, no cache, Glide's automatic choice, or
 * the original data with ImageTransformation applied.
 */
package app.util.image;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.resource.ids.SearchLaborAdapter;

import java.io.File;

public class ImageLoader {
    public static void loadImage(final Context c, String url, final ImageView img) {
        // RESOURCE caches the decoded image on disk rather than the downloaded bytes, and
        // dontAnimate shows the result without Glide's fade.
        Glide.with(c).load(url)
                .error(SearchLaborAdapter.holder_image)
                .placeholder(SearchLaborAdapter.holder_image)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(img);
    }

    //DiskCacheStrategy.NONE 不使用磁盘缓存, 同时跳过内存缓存
    public static void loadImageFile(final Context c, File f, final ImageView img) {
        // Skipping both the disk and memory caches makes each call read the file again, so a
        // changed file at the same path is shown; dontTransform stops Glide from applying
        // scale-type transformations.
        Glide.with(c).load(f)
                .error(SearchLaborAdapter.holder_image)
                .placeholder(SearchLaborAdapter.holder_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontTransform()
                .dontAnimate()
                .into(img);
    }

    /**
     * @param errorImageRes 加载失败时使用的图片,可传0代表使用默认图片
     * @param holderImgRes  加载未完成时显示的图片,可传0代表使用默认图片
     */
    public static void loadImageWithPlaceholder(final Context c, int errorImageRes, int holderImgRes,
                                                String url, final ImageView img) {
        // Zero selects the default: an errorImageRes of 0 becomes holder_image, while a nonzero id
        // passed by the caller is kept as it is.
        errorImageRes = errorImageRes == 0 ? SearchLaborAdapter.holder_image : errorImageRes;
        holderImgRes = holderImgRes == 0 ? SearchLaborAdapter.holder_image : holderImgRes;
        Glide.with(c).load(url)
                .error(errorImageRes)
                .placeholder(holderImgRes)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .into(img);
    }

    public static void loadTransformedImage(final Application c, int errorImageRes,
                                            String url, final ImageView img) {
        // The Application context ties the request to the app's lifecycle rather than an
        // Activity's. DATA caches the original fetched bytes, so the transformation runs again
        // whenever the image is loaded from disk.
        Glide.with(c)
                .load(url)
                .error(errorImageRes)
                .placeholder(errorImageRes)
                .transform(new ImageTransformation(c))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(img);
    }
}

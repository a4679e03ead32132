// Stand-in for me.phelps.library's ZoomGalleryAdapter (no served artifact): pages of PhotoViews,
// each filled by the caller's ZoomGalleryInstantiateItem.
package me.phelps.library;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Each page is a new PhotoView that carries the tap listener and fills its container. It is added
 * before the optional callback fills it and is removed when the pager destroys it.
 */
public class ZoomGalleryAdapter extends PagerAdapter {

    public interface ZoomGalleryInstantiateItem {
        void onItemInstantiate(ViewGroup container, int position, PhotoView view, ZoomImageModel item);
    }

    private final List<ZoomImageModel> items;
    private final ZoomGalleryInstantiateItem instantiateItem;
    private final View.OnClickListener onTap;

    public ZoomGalleryAdapter(List<ZoomImageModel> items, ZoomGalleryInstantiateItem instantiateItem, View.OnClickListener onTap) {
        this.items = items;
        this.instantiateItem = instantiateItem;
        this.onTap = onTap;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        view.setOnClickListener(onTap);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (instantiateItem != null) {
            instantiateItem.onItemInstantiate(container, position, view, items.get(position));
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

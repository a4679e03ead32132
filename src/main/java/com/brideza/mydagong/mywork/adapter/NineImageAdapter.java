/*
 * Shows photos in a grid whose cells are square and sized from the screen width, and opens a
 * zoomable PopZoomGallery when a cell is tapped. In display mode (isShow true) items are names
 * turned into server urls, with a thumbnail in the cell and the delete button hidden. Otherwise
 * items are shown as given and the delete button removes its item. The adapter registers itself as
 * the listener for its own child clicks, so onItemChildClick handles both the image and the delete
 * button.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.adapter.BGAAdapterViewAdapter;
import frame.havery.com.ui.adapter.BGAOnItemChildClickListener;
import frame.havery.com.ui.adapter.BGAViewHolderHelper;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import frame.havery.com.ui.utils.ImageLoaderTools;

import java.util.ArrayList;

import me.phelps.library.PopZoomGallery;
import me.phelps.library.ZoomGalleryAdapter;
import me.phelps.library.ZoomImageModel;

import uk.co.senab.photoview.PhotoView;

/**
 * describe：九宫格图片适配器
 */

public class NineImageAdapter extends BGAAdapterViewAdapter<String> implements BGAOnItemChildClickListener{

    /**
     * True when items are names loaded through Configuration.api_one.questionpic; false when they
     * are used unchanged as image paths.
     */
    private boolean             isShow;//是否显示
    private ImageLoaderTools    imageLoaderTools;//图片加载

    public NineImageAdapter(Context context, boolean isShow, ImageLoaderTools imageLoaderTools) {
        super(context, R.layout.item_nime_image);
        this.isShow = isShow;
        this.imageLoaderTools=imageLoaderTools;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        super.setItemChildListener(viewHolderHelper);
        // Only these two child ids reach onItemChildClick.
        viewHolderHelper.setItemChildClickListener(R.id.item_nime_image);
        viewHolderHelper.setItemChildClickListener(R.id.item_nine_clear);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int i, String photo) {
        if (isShow) {
            viewHolderHelper.setVisibility(R.id.item_nine_clear,View.GONE);
        }

        ImageView imageView = viewHolderHelper.getView(R.id.item_nime_image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Two or fewer items use half of the screen width less 20dp, more items use a third; e.g.
        // a 1080px screen where dip2px gives 60 yields 510px or 340px.
        int count = getCount();
        if (count <= 2) {
            params.width = (DensityUtils.screenWidth - DensityUtils.dip2px(mContext, 20)) / 2;
            params.height = (DensityUtils.screenWidth - DensityUtils.dip2px(mContext, 20)) / 2;
        } else if (count > 2) {
            params.width = (DensityUtils.screenWidth - DensityUtils.dip2px(mContext, 20)) / 3;
            params.height = (DensityUtils.screenWidth - DensityUtils.dip2px(mContext, 20)) / 3;
        }
        // Height is then set to the width, so every cell is square whatever branch ran.
        params.height = params.width;
        if (isShow) {
            imageLoaderTools.displayImage(Configuration.getPicUrlFormate(Configuration.api_one.questionpic,setThImage(photo)),imageView);
        } else {
            imageLoaderTools.displayImage(photo,imageView);
        }
    }

    /** 截取缩略图地址 */
    private String setThImage(String url) {
        // Takes from the last '.' to the end and replaces it with "_th.jpg", so "a/b.png" becomes
        // "a/b_th.jpg". The url must contain a '.', and String.replace changes every occurrence of
        // that suffix, not just the last one.
        String            imageUrl= url.substring(url.lastIndexOf("."), url.length());
        return url.replace(imageUrl, "_th.jpg");
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item_nime_image:
                ArrayList<ZoomImageModel> zoomImageArrayList = new ArrayList<>();
                for (int i = 0; i < getCount(); i++) {
                    // Child i of the clicked parent gives item i's window bounds as the model's
                    // rect; when there is no such child an empty Rect is used.
                    View            child = parent.getChildAt(i);
                    ZoomImageModel imageScale = new ZoomImageModel();
                    if (child != null) {
                        int[] xy = new int[2];
                        child.getLocationInWindow(xy);
                        Rect rect = new Rect(xy[0], xy[1], xy[0] + child.getWidth(), xy[1] + child.getHeight());
                        imageScale.rect = rect;
                    } else {
                        imageScale.rect = new Rect();
                    }

                    // Display mode uses the thumbnail url as the small image and the full url as
                    // the big one; otherwise both are the item itself.
                    if (isShow) {//是加载图片
                        imageScale.smallImagePath = Configuration.getPicUrlFormate(Configuration.api_one.questionpic,setThImage(getItem(i)));
                        imageScale.bigImagePath = Configuration.getPicUrlFormate(Configuration.api_one.questionpic,getItem(i));
                    } else {
                        imageScale.smallImagePath = getItem(i);
                        imageScale.bigImagePath = getItem(i);
                    }


                    zoomImageArrayList.add(imageScale);
                }

                PopZoomGallery popZoomGallery= new PopZoomGallery(mContext, zoomImageArrayList, new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                    @Override
                    public void onItemInstantiate(ViewGroup container, int position, PhotoView photoView, ZoomImageModel model) {
                        // Each gallery page loads only the big image path.
                        imageLoaderTools.displayImage(model.bigImagePath, photoView);
                    }
                });

                // Opens the gallery at the tapped item.
                popZoomGallery.showPop(parent, position);
                break;
            case R.id.item_nine_clear:
                removeItem(position);
                break;
        }
    }
}

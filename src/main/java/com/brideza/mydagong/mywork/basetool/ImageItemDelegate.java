/*
 * Binds each string item of PhotoShowAdapter as an image. A non-empty name is loaded from the
 * configured image host into the item's ImageView and made tappable; an empty one shows the
 * default picture with no click action.
 */
package com.brideza.mydagong.mywork.basetool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.config.OssConfig;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class ImageItemDelegate implements ItemViewDelegate<String> {

    final Context context;
    final List datas;
    final int layoutLocal;

    ImageItemDelegate(PhotoShowAdapter owner, int layoutLocal, Context context, List datas) {
        this.layoutLocal = layoutLocal;
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemViewLayoutId() {
        return layoutLocal;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        // Matches every item, so this is the adapter's only view type.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, String item, final int position) {
        Log.i("PhotoShowAdapter", "Quokka.convert 45: " + item);

        if (!TextUtils.isEmpty(item)) {
            ImageView ivDe = holder.getView(R.id.image_item);
            String downLoadPublicPathString = PhoneUtils.getDownloadLocation();
            // The name is joined to the host with a slash, e.g. item "a.jpg" gives imageHost +
            // "/a.jpg".
            String imgUrl = OssConfig.imageHost+"/"+item;

            // Caches the fetched source data on disk and shows the default picture while loading
            // and on failure.
            Glide.with(context).load(imgUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.pic_moren_img)
                    .error(R.drawable.pic_moren_img)
                    .into(ivDe);

            holder.getConvertView().setOnClickListener(new ImageClickListener(this, position));
        } else {
            ImageView ivDe = holder.getView(R.id.image_item);
            // Rows are recycled, so the pending load and the click action left from an earlier
            // item are cleared here, or they would show and act on that item.
            Glide.with(context).clear(ivDe);
            ivDe.setImageResource(R.drawable.pic_moren_img);
            holder.getConvertView().setOnClickListener(null);
        }
    }


}

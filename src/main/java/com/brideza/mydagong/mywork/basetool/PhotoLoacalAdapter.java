/*
 * Adapter for picking local pictures. Each string item is either a picture path, shown with a
 * delete icon and reported by position when tapped, or an empty string, shown as an add tile that
 * reports add taps. All taps go to one UploadListener, read when a tap happens, so it may be set
 * after binding; with none set, taps do nothing.
 */
package com.brideza.mydagong.mywork.basetool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.login.utils.OnNoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PhotoLoacalAdapter extends MultiItemTypeAdapter<String> {
    private UploadListener uploadListener;

    public void setUploadListener(UploadListener upload) {
        this.uploadListener = upload;
    }

    public PhotoLoacalAdapter(Context context, List<String> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.islistview_imgitem_layout;
            }


            @Override
            public boolean isForViewType(String item, int position) {
                // Every item uses this one layout; the empty-string check in convert picks the
                // tile kind.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, String item, final int position) {
                Log.i("PhotoShowAdapter", "Quokka.convert 55: " + item);
                // An empty or null item is the add tile; its delete icon is hidden because there
                // is no picture to remove.
                if (TextUtils.isEmpty(item)) {
                    ImageView ivDe = holder.getView(R.id.image_item);
                    ImageView ivDel = holder.getView(R.id.cancel_item);
                    ivDel.setVisibility(View.GONE);
                    ivDe.setImageResource(R.drawable.jz_add);
                    holder.getConvertView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (uploadListener != null) {
                                uploadListener.onAddClick();
                            }
                        }
                    });
                } else {
                    ImageView ivDe = holder.getView(R.id.image_item);
                    ImageView ivDel = holder.getView(R.id.cancel_item);
                    String downLoadPublicPathString = PhoneUtils.getDownloadLocation();
                    String localPath = downLoadPublicPathString + "/" + item;
                    ivDel.setVisibility(View.VISIBLE);
                    // The item itself is handed to Glide as the load source, so it must be a path
                    // or address Glide can read.
                    Glide.with(context).load(item)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.pic_moren_img)
                            .error(R.drawable.pic_moren_img)
                            .into(ivDe);

                    // The position passed on is the one captured when this row was bound.
                    holder.getConvertView().setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (uploadListener != null) {
                                uploadListener.onItemClick(position);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Receives the adapter's taps: onAddClick for the add tile, onItemClick with the bound
     * position for a picture.
     */
    public interface UploadListener {
        void onAddClick();

        void onItemClick(int position);
    }
}

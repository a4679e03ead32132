/*
 * Builds one row per feedback history record, each holding an image grid and a nested vertical
 * list. convert gives every row its own grid adapter, its own layout manager and a
 * FeedbackHisBackAdapter fed with that record's getRecordList2 strings. The grid's images come
 * from getPicUrls, not from the record. The adapter and layoutManager fields are overwritten on
 * every bind, so they refer only to the last row bound.
 */
package com.brideza.mydagong.mywork.home.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tt.baselib.ui.ninegridview.ItemImageClickListener;
import com.tt.baselib.ui.ninegridview.NineGridImageView;
import com.tt.baselib.ui.ninegridview.NineGridImageViewAdapter;
import com.tt.baselib.utils.GlideOptionsUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.networklib.pojo.zxzp.res.FeedbackHisRes;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHisAdapter extends BaseQuickAdapter<FeedbackHisRes.RecordListDTO, BaseViewHolder> {

    public FeedbackHisAdapter(List<FeedbackHisRes.RecordListDTO> data) {
        super(R.layout.adapter_feedbackhis, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, FeedbackHisRes.RecordListDTO data) {

        MyNineViewAdapter myNineViewAdapter = new MyNineViewAdapter();
        NineGridImageView ngl_images = holder.getView(R.id.ngl_images);
        ngl_images.setAdapter(myNineViewAdapter);
        ngl_images.setMaxSize(3);
        ngl_images.setImagesData(getPicUrls());
        ngl_images.setItemImageClickListener(new ItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List list) {

            }
        });

        RecyclerView contentRecycleView = holder.getView(R.id.contentRecycleView);
        // A new manager is made for each row because RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecycleView.setLayoutManager(layoutManager);

        adapter = new FeedbackHisBackAdapter(data.getRecordList2());
        contentRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    FeedbackHisBackAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * The type parameter here is named String and hides java.lang.String inside this class, which
     * is why getPicUrls writes java.lang.String in full. onDisplayImage passes each item to Glide
     * with options from GlideOptionsUtils.getOptionBy800.
     */
    class MyNineViewAdapter<String> extends NineGridImageViewAdapter<String> {

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String string) {
            Glide.with(context).load(string).apply(GlideOptionsUtils.getOptionBy800()).into(imageView);
        }
    }

    /**
     * 获取图片地址
     */
    private List getPicUrls() {
        List<java.lang.String> urls = new ArrayList<>();
        urls.add("http://2.c/sfsfs.png");
        urls.add("http://2.c/sfsfs.png");
        urls.add("http://2.c/sfsfs.png");
        return urls;
    }

}

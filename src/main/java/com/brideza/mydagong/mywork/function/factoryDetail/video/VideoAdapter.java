/*
 * Binds TopBean rows of a BaseQuickAdapter list to a single layout that holds both a VideoView and
 * an ImageView, and shows only the view that matches the item's type. Video rows get a fresh
 * SeamlessController with its cover loaded through Glide, followed by the URL, the Exo player
 * factory and a scale type. Image rows load either a resource id or any other model through Glide.
 * The last controller built is kept so that hideController can hide its bottom bar.
 */
package com.brideza.mydagong.mywork.function.factoryDetail.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.TopBean;

/**适配器
 */

public class VideoAdapter extends BaseQuickAdapter<TopBean, BaseViewHolder> {
    /**
     * Compared with TopBean.getType in convert; any value other than TYPE_VIDEO takes the image
     * branch, so TYPE_IMAGE itself is never checked.
     */
    public static int TYPE_VIDEO = 0;
    public static int TYPE_IMAGE = 1;
    private Context context;
    private SeamlessController seamlessController;
    /**
     * Both fields are overwritten on every convert call, so they refer to the most recently bound
     * row.
     */
    private VideoView videoView;

    public VideoAdapter(Context context, RecyclerView videoRecycleView) {
        super(R.layout.video_item);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopBean item) {
        videoView = helper.getView(R.id.video_player);
        ImageView imageView = helper.getView(R.id.imageView);
        if (item.getType() == TYPE_VIDEO)//加载视频
        {
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            helper.setVisible(R.id.imageView, false);
            // A new controller is built for each bind; it is attached before setUrl, and its
            // bottom bar is hidden straight afterwards.
            seamlessController = new SeamlessController(context);
            ImageView thumb = seamlessController.getThumb();
            Glide.with(context)
                    .load(item.getVideoImg())
                    .placeholder(android.R.color.darker_gray)
                    .into(thumb);

            videoView.setVideoController(seamlessController);
            videoView.setUrl(item.getVideourl());
            seamlessController.hideBottomBar();
            videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
            videoView.setScreenScaleType(5);

        } else {

            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // An Integer model is passed to Glide directly; anything else is decoded as a Bitmap
            // and set on the view once ready.
            if (item.getImageurl() instanceof Integer) Glide.with(context).load(item.getImageurl()).into(imageView);
            else {
            Glide.with(context)
                    .asBitmap()
                    .load(item.getImageurl())
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
        }
    }


    public void hideController() {
        if(seamlessController!=null) {
            seamlessController.hideBottomBar();
        }
    }
}

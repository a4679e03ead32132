/*
 * Shows one image, whose address comes from the launching intent's "IMG_URL" extra, and closes on
 * a tap anywhere. initViews binds the views and starts loadImage, initListeners makes both the
 * image and its background go back, and onBackPressed adds a custom exit animation. loadImage
 * fetches through Glide and, once the picture is ready, changes the view's height so the picture
 * keeps its aspect ratio at the view's current width.
 */
package com.brideza.mydagong.mywork.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;

/**
 * 图片查看
 */
public class ImgDetailActivity extends BaseMvpActivity {
    private RelativeLayout bgLayout;
    private ImageView detailImage;
    private String imgUrl;

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    @Override
    protected void initListeners() {
        // Taps on the image and on the surrounding background both leave through onBackPressed, so
        // both keep the custom exit animation.
        bgLayout.setOnClickListener(view -> onBackPressed());

        detailImage.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        detailImage = (ImageView) findViewById(R.id.iv_de);
        bgLayout = (RelativeLayout) findViewById(R.id.rl_img_bg);
        imgUrl = getIntent().getStringExtra("IMG_URL");
        loadImage(this, imgUrl, R.mipmap.bmwt_img, detailImage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after the activity finishes so the given enter and exit animations replace
        // the default close transition.
        overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
    }

    /**
     * 加载网络图片填充到ImageView，并按图片宽高比调整ImageView的高度
     *
     * @param context          上下文环境
     * @param url              加载的图片地址
     * @param placeholderResId 占位及加载失败时显示的图片
     * @param imageView        目标ImageView
     */
    public void loadImage(Context context, String url, int placeholderResId, ImageView imageView) {
        // DATA keeps the downloaded source bytes on disk, and the same resource serves as both
        // placeholder and error image.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling, which
                        // shows the error image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView != null) {
                            // FIT_XY stretches the drawable to the view bounds, which matches the
                            // picture exactly once the height below follows its ratio.
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            // Example: a 1080-pixel-wide view with no padding and a 540 x 960
                            // picture gives scale 2.0, so vh is 1920 and the new height is 1920
                            // plus any top and bottom padding.
                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                            int vh = Math.round(resource.getIntrinsicHeight() * scale);
                            params.height = vh + imageView.getPaddingTop()
                                    + imageView.getPaddingBottom();
                            imageView.setLayoutParams(params);
                        }
                        // False again, so Glide still sets the drawable into the view after the
                        // resize.
                        return false;
                    }
                })
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .dontAnimate()
                .into(imageView);
    }
}

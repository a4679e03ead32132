/*
 * Full-screen image viewer that takes an array of image paths and a start index from Intent extras
 * and shows one ImageView per entry in a ViewPager. A dot indicator follows the pager. Each entry
 * is prefixed with OssConfig.imageHost unless the LOCAL_PIC extra is 1, in which case it is loaded
 * exactly as given. Tapping any image closes the viewer with a fade transition.
 */
package com.brideza.mydagong.mywork.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.config.OssConfig;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.view.PointIndicator;

public class ImgDetailListActivity extends BaseMvpActivity {

    private ViewPager viewPager;

    private PointIndicator pointIndicator;
    /**
     * 1 means the entries are complete paths; any other value, including the default 0, makes them
     * relative to the image host.
     */
    private int isLocalPic;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.view_pager);
        int imgPos = getIntent().getIntExtra("IMG_POS", 0);
        isLocalPic = getIntent().getIntExtra("LOCAL_PIC", 0);
        // IMG_LIST must be supplied; without it urls is null and urls.length below throws.
        String[] urls = getIntent().getStringArrayExtra("IMG_LIST");
        viewPager.setAdapter(new ImagePagerAdapter(this, urls, imgPos));
        // Set after the adapter so the pager opens on the image that was tapped instead of the
        // first one.
        viewPager.setCurrentItem(imgPos);
        pointIndicator = findViewById(R.id.pointer_indicator);
        // The dot count equals the number of pages.
        pointIndicator.setmCount(urls.length);
        pointIndicator.setViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail_list;
    }

    /**
     * Inner rather than static so the click handler can call the enclosing activity's finish and
     * overridePendingTransition.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        String[] imageUrls;
        Context context;

        public ImagePagerAdapter(Context context, String[] imageUrls, int imgPos) {
            this.imageUrls = imageUrls;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            // Example: with entry "a/b.jpg" this builds imageHost + "/a/b.jpg"; when isLocalPic is
            // 1 the next line replaces it with "a/b.jpg" unchanged.
            String imgUrl=OssConfig.imageHost+"/"+imageUrls[position];
            if(isLocalPic==1){
                imgUrl=imageUrls[position];
            }
            Glide.with(context).load(imgUrl).into(imageView);
            // The view must be added to the container here; destroyItem removes it again when the
            // pager drops the page.
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.activity_alpha_out, R.anim.activity_alpha_in);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

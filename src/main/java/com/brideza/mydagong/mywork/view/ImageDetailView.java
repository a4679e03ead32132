/*
 * Shows an auto-playing image banner for the item number passed to the constructor. setBannerData
 * asks ImageLoader2 for that number's relative image paths, titles and providers. It turns each
 * path into an absolute path under PhoneUtils.getBasePath() and feeds the list to a Banner, and a
 * separate TextView shows the styled title of the selected page. Tapping a page opens a
 * GPreviewBuilder preview with the same paths, titles and providers. The static currentPosition is
 * shared by every instance: each init overwrites it, and hiding the window resets it to 0.
 */
package com.brideza.mydagong.mywork.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.imageloader.GlideImageLoader;
import com.brideza.mydagong.mywork.imageloader.ImageLoader2;
import com.brideza.mydagong.mywork.imagepreview.GPreviewBuilder;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageDetailView extends FrameLayout {
    Context context;
    /**
     * updateTitle reads titles and providers at the page index, so these lists are used
     * index-aligned with imageUrls.
     */
    List<String> imageUrls =new ArrayList<>() ;
    ArrayList<String> titles=new ArrayList<>();
    ArrayList<String> providers=new ArrayList<>();
    private TextView titleView;
    public ImageDetailView(Context context, int currentNum) {
        super(context);
        Log.i("ImageDetailView", "Tyranny.ImageDetailView: "+ Arrays.toString(titles.toArray()));
        init(context,null,currentNum);
    }

    public ImageDetailView(Context context, AttributeSet attrs,int currentNum) {
        super(context, attrs);
        init(context,attrs,currentNum);
    }

    /**
     * Static, so it is shared across all ImageDetailView instances and the most recently
     * initialised one sets it.
     */
    public static int currentPosition = 0;

    //banner
    private Banner banner;
    /**
     * Holds the same absolute paths as imageUrls, wrapped for the preview screen opened on click.
     */
    private ArrayList<ThumbViewInfo> previewItems=new ArrayList<>();

    /**
     * 初始化
     */
    void init(Context context, AttributeSet attrs, int currentNum) {
        this.context=context;
        // attachToRoot is true, so the layout's children are added to this FrameLayout and view
        // refers to this view.
        View view= LayoutInflater.from(context).inflate(R.layout.view_salary_clause,this,true);

        Log.i("ImageDetailView", "Tyranny.init: before"+currentPosition);
        currentPosition=currentNum;
        Log.i("ImageDetailView", "Tyranny.init: after"+currentPosition);
        titleView=view.findViewById(R.id.banner_title);
        resetState();
        // This must run before the banner is configured, because setImages and setBannerTitles
        // receive the lists it fills.
        setBannerData(currentNum);
        //在XML写的banner控件
        banner = view.findViewById(R.id.banner);
        // The start position comes from the static value just set from currentNum.
        banner.setStartPosition(currentPosition);
        banner.setBannerStyle(4);
        banner.setImages(imageUrls);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerTitles(titles);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setAutoPlay(true);
        banner.setDelayTime(3500);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.startAutoPlay();
        // The banner falls back to the first image when the start position is past the last one.
        updateTitle(currentPosition < imageUrls.size() ? currentPosition : 0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.i("ImageDetailView", "Tyranny.OnBannerClick: "+position);
                // The cast requires this view to be built with an Activity context; any other
                // Context throws ClassCastException here.
                GPreviewBuilder.from((Activity) context)
                        .setImagePaths(previewItems)
                        .setPosition(position)
                        .setTitles(titles)
                        .setNames(providers)
                        .setIndicatorType(GPreviewBuilder.IndicatorType.Number)
                        .start();


                resetState();

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //通过position 改变标题
                if(providers!=null&&providers.size()>0){
                    for(int i=position;i<providers.size();i++){
                        updateTitle(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 更新标题
     */
    private void updateTitle(int position){
        // With an empty providers list the text view is left unchanged.
        if (providers!=null&&providers.size()>0){
            if (!TextUtils.isEmpty(providers.get(position))) {
                // Example: title "Sea" and provider "xy" give "Sea(xy宝宝提供)". The spans paint 0–4
                // ("Sea(") white, 4–6 ("xy") pink at 12dp, and 6 to the end white.
                SpannableString span = new SpannableString(titles.get(position)+"("+providers.get(position)+"宝宝提供)");
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, titles.get(position).length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4081")), titles.get(position).length()+1,titles.get(position).length()+1 + providers.get(position).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), titles.get(position).length()+1 + providers.get(position).length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12,true), titles.get(position).length()+1, titles.get(position).length()+1 + providers.get(position).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(span);
            } else {
                // A blank provider shows the bare title, or an empty string when there are no
                // titles.
                titleView.setText(titles.size() > 0 ? titles.get(position) : "");
            }
        }
    }

    private void resetState() {
        // 目前无需处理

    }

    private void setBannerData( int currentNum) {
        resetState();
        // The returned paths are relative; each is joined to the base path with "/" below.
        ArrayList<String> paths = ImageLoader2.getImagePaths(currentNum);
        String basePath= PhoneUtils.getBasePath();

        if (paths != null&&paths.size()>0) {
            for (String path : paths) {
                //获得绝对位置路径 此时已经获取图片的相对路径
                String localResult=basePath+"/"+path;
                imageUrls.add(localResult);
                //保存Preview用的图片路径

                previewItems.add(new ThumbViewInfo(basePath+"/"+path));
            }
        } else {
            Log.i("ImageDetailView", "Tyranny.setBannerData: no data");
        }
        // Unlike paths, these lists are passed to addAll without a null check, so ImageLoader2
        // must return non-null lists here.
        ArrayList<String> titles = ImageLoader2.getTitles(currentNum);
        this.titles.addAll(titles);

        ArrayList<String> providers = ImageLoader2.getProviders(currentNum);
        this.providers.addAll(providers);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // This runs only when the window becomes GONE and a banner is still held. Clearing the
        // banner reference means it runs at most once per instance. It also rewinds the shared
        // currentPosition to 0.
        if (visibility ==GONE && banner != null) {
            currentPosition=0;
            banner.start();
            banner.stopAutoPlay();
            banner = null;
        }


    }
}

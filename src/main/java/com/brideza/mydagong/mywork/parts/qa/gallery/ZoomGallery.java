/*
 * A full-screen image gallery built from three layers: a dark background, a swipeable pager and a
 * dot indicator at the bottom. show supplies the items and the starting page, then animates that
 * item's source image into the pager. A tap on any page calls closeWithAnimation, which animates
 * the current page's image back and dismisses the dialog when the animation ends. Both methods
 * read items, so show must run before any close.
 */
package com.brideza.mydagong.mywork.parts.qa.gallery;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brideza.mydagong.mywork.R;

import java.util.ArrayList;

public class ZoomGallery extends RelativeLayout
{

    private ViewPager viewPager;
    private ZoomGalleryAdapter adapter;
    private ImageView backgroundView;
    private PointIndicator pointIndicator;
    /**
     * May be null; the dismiss is then skipped.
     */
    private DismissibleDialog dialog;
    private ArrayList<GalleryItem> items;
    private ZoomGalleryAdapter.GalleryListener galleryListener;

    public ZoomGallery(Context context, DismissibleDialog dialog, ZoomGalleryAdapter.GalleryListener galleryListener)
    {
        super(context);
        this.dialog = dialog;
        this.galleryListener = galleryListener;
        // galleryListener is assigned before initViews because the adapter is created there with
        // it.
        initViews(context);
    }

    private void initViews(Context context)
    {
        backgroundView = new ImageView(getContext());
        backgroundView.setBackgroundColor(getResources().getColor(R.color.black_tttt));
        LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added first so it is drawn beneath the pager and the indicator.
        this.addView(backgroundView, bgParams);

        viewPager = new HackyViewPager(context);
        LayoutParams vpParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(viewPager, vpParams);

        // Every tap closes the gallery, whatever its position.
        adapter = new ZoomGalleryAdapter(new ZoomGalleryAdapter.OnTapListener()
        {
            @Override
            public void onTap(int position)
            {
                closeWithAnimation();
            }
        }, galleryListener);
        viewPager.setAdapter(adapter);

        pointIndicator = new PointIndicator(context);
        pointIndicator.setViewPager(viewPager);
        // The indicator strip is 8dp tall and sits 40dp above the bottom edge.
        LayoutParams piParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 8.0F));
        piParams.bottomMargin = DensityUtils.dp2px(context, 40.0F);
        piParams.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(pointIndicator, piParams);
    }

    public void show(ArrayList<GalleryItem> items, final int position)
    {
        this.items = items;
        adapter.setItems(this.items);
        pointIndicator.reset();
        viewPager.setCurrentItem(position);
        // The entry animation is posted to the pager's queue instead of running inside show.
        // position must be a valid index into items, or get throws.
        viewPager.post(new Runnable()
        {
            @Override
            public void run()
            {
                ImageTransitionHelper.animateIn(ZoomGallery.this.items.get(position).imageView, backgroundView, viewPager);
            }
        });
    }

    public void closeWithAnimation()
    {
        // Uses the page now showing, not the one given to show, so the image animated back matches
        // what the user is viewing.
        ImageTransitionHelper.animateOut(items.get(viewPager.getCurrentItem()).imageView, backgroundView, viewPager, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (dialog != null) {
                    // Any exception from dismiss is caught and dropped, so the animation callback
                    // never throws.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}

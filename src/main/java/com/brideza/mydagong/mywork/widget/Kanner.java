/*
 * Shows a looping image carousel: a ViewPager of ImageViews with a row of indicator dots, filled
 * from a URL list or from drawable resource ids. The page list is padded with a copy of the last
 * image at index 0 and of the first image at the end, and when scrolling settles on one of those
 * copies the pager jumps without animation to the matching real page. A Handler posts autoPlayTask
 * every interval milliseconds, and the page-change listener pauses it while the user drags. Each
 * setImagesUrl or setImagesRes call clears pending posts, rebuilds dots and pages, wires clicks,
 * then resets to page 1 and restarts autoplay.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Kanner extends FrameLayout {
    private Context context;
    /**
     * Holds pageCount + 2 views once loaded: index 0 mirrors the last image, index pageCount + 1
     * mirrors the first, and indices 1..pageCount are the real images.
     */
    private List<ImageView> pageViews;
    /**
     * One dot per real image; dot i belongs to pager index i + 1.
     */
    private List<ImageView> dotViews;
    private ViewPager viewPager;
    private LinearLayout dotContainer;
    /**
     * Number of real images, not counting the two padding pages.
     */
    private int pageCount;
    /**
     * Pager index (0..pageCount + 1) that autoPlayTask advances from; onPageSelected and the idle
     * state keep it in step with the pager.
     */
    private int currentPage;
    private int interval;
    /**
     * Cleared while the user drags or the pager settles; autoPlayTask moves pages only while this
     * is true.
     */
    private boolean autoPlaying;
    private boolean singlePic = false;
    /**
     * Both resource ids are passed only to ImageLoader for URL images and stay 0 unless the
     * three-argument setImagesUrl sets them.
     */
    private int errorRes;
    private int holderRes;
    private ItemClickListener itemClickListener;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public Kanner(Context context) {
        this(context, null);
    }

    public Kanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Kanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        pageViews = new ArrayList<>();
        dotViews = new ArrayList<>();
        interval = 3000;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Stores the drawables before loading so loadUrlImages uses them; they also stay in effect for
     * later one-argument calls.
     */
    public void setImagesUrl(List<String> imageUrl, int holderRes, int errorRes) {
        this.holderRes = holderRes;
        this.errorRes = errorRes;
        setImagesUrl(imageUrl);
    }

    /**
     * 载入网络图片
     *
     * @param imagesUrl
     */
    public void setImagesUrl(List<String> imagesUrl) {
        // A null list leaves the current pages untouched. An empty list gives no pages, and
        // startAutoPlay then hides the dots and posts nothing.
        if (imagesUrl == null) return;
        if (imagesUrl.size() == 1) {
            setSiglePic(true);
        } else {
            setSiglePic(false);
        }
        //如果执行setImagesUrl紧接着执行setImagesRes则存在这些handler没有移除
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        //显示网络图片
        initViews();
        loadUrlImages(imagesUrl);
        setClickListeners();
        setupViewPager();
    }

    public void setImagesRes(int[] imagesRes) {
        if (imagesRes == null) return;
        setSiglePic(imagesRes.length == 1);
        //如果执行setImagesUrl紧接着执行setImagesRes则存在这些handler没有移除
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        //显示本地图片
        initViews();
        loadResImages(imagesRes);
        setClickListeners();
        setupViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViews() {
        //清空之前加载的数据
        pageViews.clear();
        dotViews.clear();
        if (viewPager == null) {
            // Inflated only on the first load, attached to this layout; later loads reuse the same
            // pager and only clear the dots.
            View view = LayoutInflater.from(context).inflate(R.layout.kanner_page, this, true);
            viewPager = view.findViewById(R.id.vp_page);
            dotContainer = view.findViewById(R.id.ll_dot);
            // Passing true makes the pager draw pages in reverse order while the zoom-out
            // transform is applied.
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
        dotContainer.removeAllViews();
    }

    /**
     * 载入需要显示的本地图片
     *
     * @param imagesRes 图片资源列表
     */
    private void loadResImages(int[] imagesRes) {

        pageCount = imagesRes.length;

        for (int i = 0; i < pageCount; i++) {
            ImageView iv_dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are 5 raw pixels, while the URL variant derives its margins from
            // R.dimen.kanner.
            params.leftMargin = 5;
            params.rightMargin = 5;
            iv_dot.setImageResource(R.drawable.kanner_dot_normal);
            dotContainer.addView(iv_dot, params);
            dotViews.add(iv_dot);
        }
        // Dot 0 starts focused because setupViewPager opens on pager index 1, the first real
        // image.
        dotViews.get(0).setImageResource(R.drawable.kanner_dot_focused);

        // Runs pageCount + 2 times. With images A, B, C the pages become C, A, B, C, A.
        for (int i = 0; i <= pageCount + 1; i++) {

            ImageView iv = new ImageView(context);
            iv.setScaleType(scaleType);
            if (i == 0)
                iv.setImageResource(imagesRes[pageCount - 1]);
            else if (i == pageCount + 1)
                iv.setImageResource(imagesRes[0]);
            else
                iv.setImageResource(imagesRes[i - 1]);
            pageViews.add(iv);

        }
    }

    /**
     * 载入需要显示的网络图片
     *
     * @param imagesUrl 网络图片Url列表
     */
    private void loadUrlImages(List<String> imagesUrl) {

        // The assignment sets pageCount even for an empty list, so that case leaves pageCount at 0
        // and adds no views.
        if ((pageCount = imagesUrl.size()) > 0) {

            for (int i = 0; i < pageCount; i++) {
                ImageView iv_dot = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // getDimension returns pixels; for a 6 px dimension each side margin is 4 px.
                int dp = (int) (getResources().getDimension(R.dimen.kanner) * 2 / 3);
                params.leftMargin = dp;
                params.rightMargin = dp;
                iv_dot.setImageResource(R.drawable.kanner_dot_normal);
                dotContainer.addView(iv_dot, params);
                dotViews.add(iv_dot);

            }
            dotViews.get(0).setImageResource(R.drawable.kanner_dot_focused);

            for (int i = 0; i <= pageCount + 1; i++) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(scaleType);
                // Same index mapping as loadResImages: pager index i shows list item pos, with
                // both ends wrapping.
                int pos;
                if (i == 0)
                    pos = pageCount - 1;
                else if (i == pageCount + 1)
                    pos = 0;
                else
                    pos = i - 1;
                ImageLoader.load(context, imagesUrl.get(pos), errorRes, holderRes, iv);
                pageViews.add(iv);

            }
        }
    }

    /**
     * 设置viewPager的属性和监听器
     */
    private void setupViewPager() {
        // The adapter copies the list, so the clear() in the next initViews does not change pages
        // the installed adapter is still showing.
        viewPager.setAdapter(new ImagePagerAdapter(pageViews));
        viewPager.setFocusable(true);
        // Starting on index 1 puts a padding page on each side, so the first swipe in either
        // direction has a page to reach.
        viewPager.setCurrentItem(1);
        currentPage = 1;
        // Clearing first keeps listeners from piling up, one per reload.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageChangeListener());
        startAutoPlay();
    }

    /**
     * 开始自动播放任务
     */
    public void startAutoPlay() {
        // With one image or none the dots are hidden and no task is posted, so the page never
        // advances on its own.
        if (singlePic || pageCount == 0) {
            if (dotContainer != null)
                dotContainer.setVisibility(INVISIBLE);
        } else {
            // dotContainer is null until initViews has inflated the layout, so before any images
            // are set nothing is scheduled.
            if (dotContainer != null) {
                dotContainer.setVisibility(VISIBLE);
                autoPlaying = true;
                handler.postDelayed(autoPlayTask, interval);
            }
        }
    }

    //设置点击
    private void setClickListeners() {
        for (int i = 0; i < pageViews.size(); i++) {
            View v = pageViews.get(i);
            final int pos = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the tapped pager index back to a data index; with pageCount 3, index 0
                    // reports 2, index 4 reports 0 and index 2 reports 1.
                    int thePos;
                    if (pos == 0)
                        thePos = pageCount - 1;
                    else if (pos == pageCount + 1)
                        thePos = 0;
                    else
                        thePos = pos - 1;
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, thePos);
                }
            });
        }
    }

    /**
     * Each step computes currentPage % (pageCount + 1) + 1; with pageCount 3 the sequence is
     * 1→2→3→4→1. Landing on 1 is a silent jump from the padding copy, so the task reposts at once
     * and the next run animates on to 2.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlaying) {
                currentPage = currentPage % (pageCount + 1) + 1;
                if (currentPage == 1) {
                    viewPager.setCurrentItem(currentPage, false);
                    handler.post(autoPlayTask);
                } else {
                    viewPager.setCurrentItem(currentPage);
                    handler.postDelayed(autoPlayTask, interval);
                }
            } else {
                // While paused the task keeps rescheduling itself every interval, first clearing
                // every other post on this handler, so autoplay resumes within one interval after
                // autoPlaying turns true.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(autoPlayTask, interval);
            }
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, which
     * is where autoPlayTask runs.
     */
    private Handler handler = new Handler();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if pages were set up; removing first keeps a reattach from starting a
        // second chain.
        if (viewPager != null) {
            handler.removeCallbacks(autoPlayTask);
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain while detached so the pager is not driven off screen.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * Read only by startAutoPlay, so changing it does not affect a chain already running.
     */
    public void setSiglePic(boolean siglePic) {
        this.singlePic = siglePic;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 内部监听器对象，用于监听页面变化
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // Any user drag or settle pauses autoplay until the pager comes to rest.
                case ViewPager.SCROLL_STATE_DRAGGING:
                    autoPlaying = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    autoPlaying = false;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // On a padding page the pager jumps without animation to the real page it
                    // mirrors; with pageCount 3, idle at 0 goes to 3 and idle at 4 goes to 1.
                    if (viewPager.getCurrentItem() == 0)
                        viewPager.setCurrentItem(pageCount, false);
                    else if (viewPager.getCurrentItem() == pageCount + 1)
                        viewPager.setCurrentItem(1, false);
                    currentPage = viewPager.getCurrentItem();
                    // Autoplay stays paused only if the pager is still on a padding page after the
                    // jump.
                    if (currentPage == 0 || currentPage == pageCount + 1) {
                        autoPlaying = false;
                    } else {
                        autoPlaying = true;
                    }
                    break;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {
            // Dot i matches pager index i + 1, so on a padding page no dot matches and all show as
            // normal until the jump selects a real page.
            for (int i = 0; i < dotViews.size(); i++) {
                if (i == pos - 1) {
                    dotViews.get(i).setImageResource(R.drawable.kanner_dot_focused);
                } else {
                    dotViews.get(i).setImageResource(R.drawable.kanner_dot_normal);
                }
            }
            currentPage = pos;
        }
    }

    /**
     * 内部类，自定义的ViewPager切换动画
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Position is the page offset from the current page: 0 is centred and ±1 is one full
            // page to either side.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Each margin is half the space freed by shrinking. The translation pulls the page
                // back toward the centre, so a shrunken neighbour stays close to the current page.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                // At position 0 the page has scale 1 and alpha 1. From |position| 0.15 outward,
                // the scale clamps at 0.85 and the alpha at 0.5.
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * 内部类，ViewPager的PagerAdapter对象
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<ImageView> images;

        ImagePagerAdapter(List<ImageView> images) {
            // Copies the list so the pager keeps its own pages when pageViews is cleared and
            // refilled.
            this.images = new ArrayList<>(images);
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each ImageView serves as its own key object, as instantiateItem returns the view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each view is added to the container here and removed in destroyItem; the pager calls
            // these in pairs, so a view is never added twice.
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(images.get(position));
        }
    }

    /**
     * 内部接口类，用户设置监听
     */
    public interface ItemClickListener {
        /**
         * The index is into the caller's image list, 0..pageCount - 1, with padding pages already
         * mapped back.
         */
        void onItemClick(View v, int postion);
    }

}

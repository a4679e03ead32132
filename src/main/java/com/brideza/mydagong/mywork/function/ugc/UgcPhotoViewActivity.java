/*
 * Shows a swipeable full-screen gallery of factory pictures that opens by growing out of the
 * tapped thumbnail and closes by shrinking back into it. onCreate reads the URLs, the picture
 * records and the thumbnail screen bounds from the launching Intent. initPager builds one
 * DragPhotoView per picture, and a one-shot layout listener plays the enter animation once real
 * view sizes exist. currentPos is the shared cursor: the page listener moves it, and the caption,
 * the dot indicator and the exit animations all read the view and thumbnail bounds at that index.
 * The upload button either starts a login flow or opens UgcPicUploadActivity.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonutils.NavigationBarUtil;
import com.wc.dragphoto.widget.DragPhotoView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.base.LoginPresenter;
import com.brideza.mydagong.mywork.entity.FactoryPicEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UgcPhotoViewActivity extends DgzsBaseActivity<LoginPresenter> implements View.OnClickListener {

    private FixMultiViewPager pager;
    private TextView descText;
    private TextView providerText;
    private TextView uploadButton;
    private LinearLayout dotContainer;
    private String[] urls;
    /**
     * Screen rectangles of the thumbnails the viewer was opened from, indexed like urls; the enter
     * and exit animations read the entry at currentPos.
     */
    private ArrayList<PhotoBounds> imageBounds;
    /**
     * One view per URL, created once in initPager and reused by the pager adapter; stays null when
     * the Intent carries no pictures.
     */
    private DragPhotoView[] views;
    private List<ImageView> dotViews;
    private List<FactoryPicEntity> pictureEntities;
    /**
     * Index of the page on screen; it starts at the Intent's curPos and afterwards only
     * onPageSelected changes it.
     */
    private int currentPos;
    private int picGroupIndex;
    private long eid;
    private String title;

    private View bottomBar;

    /**
     * Holds the last value passed to setFullscreen; a drag sets it to true and a single tap sets
     * it back to false.
     */
    private boolean fullscreen;
    /**
     * Time of the last back key press that was let through, compared against onKeyDown's 3000 ms
     * window.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setFullscreen(false);
        getStatusBarHeight();
        setContentView(R.layout.activity_ugc_photo_view);
        pager = findViewById(R.id.pager);
        descText = findViewById(R.id.desc_text);
        providerText = findViewById(R.id.provider_text);
        uploadButton = findViewById(R.id.upload_btn);
        dotContainer = findViewById(R.id.dot_container);
        bottomBar = findViewById(R.id.bottom_bar);
        dotContainer.removeAllViews();
        uploadButton.setOnClickListener(this);

        // When a navigation bar is present, 46 dp of extra bottom padding keeps the caption bar
        // above it.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(),
                    bottomBar.getPaddingRight(),
                    bottomBar.getPaddingBottom() + DensityUtil2.dp2px(this, 46.0F));
        }
        Intent intent = getIntent();
        eid = intent.getLongExtra("eid", 0L);
        currentPos = intent.getIntExtra("curPos", 0);
        picGroupIndex = intent.getIntExtra("picGroupIndex", 0);
        urls = intent.getStringArrayExtra("urls");
        pictureEntities = intent.getParcelableArrayListExtra("picInfos");
        title = intent.getStringExtra("title");
        // Callers may send either a plain URL array or picture records; with only records, each
        // URL comes from the record's getPicUrl in the same order, so pages and captions stay
        // aligned.
        if (urls == null) {
            if (pictureEntities != null) {
                urls = new String[pictureEntities.size()];
                for (int i = 0; i < urls.length; i++) {
                    urls[i] = pictureEntities.get(i).getPicUrl();
                }
            }
        }
        imageBounds = intent.getParcelableArrayListExtra("imageBeans");
        // With no pictures nothing is built and views stays null, so a later dismissViewer just
        // finishes without animating.
        if (urls == null || urls.length == 0) {
            return;
        }
        views = new DragPhotoView[urls.length];
        // Caption and dots are set here for the starting page because the page-change listener is
        // attached after setCurrentItem and does not fire for it.
        updateCaption();
        initPager();
        // Sizes and screen positions are zero until the first layout pass, so the enter animation
        // waits for it; the listener removes itself first so it runs only once.
        pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int thumbLeft = imageBounds.get(currentPos).left;
                int thumbTop = imageBounds.get(currentPos).top;
                int thumbHeight = imageBounds.get(currentPos).height;
                int thumbWidth = imageBounds.get(currentPos).width;
                DragPhotoView draggablePhotoView = views[currentPos];

                int[] location = new int[2];
                draggablePhotoView.getLocationOnScreen(location);

                float actualHeight = draggablePhotoView.getHeight();
                float actualWidth = draggablePhotoView.getWidth();

                // Example: a 100x100 thumbnail at left 50, top 200 with a 1000x2000 view at 0,0
                // gives scaleX 0.1 and scaleY 0.05, a view centre of 500,1000, translationX
                // 50+50-500 = -400 and translationY 200+50-1000 = -750, so the view starts exactly
                // over the thumbnail. thumbWidth / 2 is integer division done before the float
                // subtraction.
                float scaleX = thumbWidth / actualWidth;
                float scaleY = thumbHeight / actualHeight;

                float centerX = location[0] + actualWidth / 2;
                float centerY = location[1] + actualHeight / 2;

                float translationX = thumbLeft + (thumbWidth) / 2 - centerX;
                float translationY = thumbTop + (thumbHeight) / 2 - centerY;

                draggablePhotoView.setTranslationX(translationX);
                draggablePhotoView.setTranslationY(translationY);

                draggablePhotoView.setScaleX(scaleX);
                draggablePhotoView.setScaleY(scaleY);

                draggablePhotoView.performEnterAnimation(scaleX, scaleY);

                // Every page gets the same minimum scale, taken from the starting page's
                // horizontal thumbnail ratio.
                for (DragPhotoView view : views) {
                    view.setMinScale(scaleX);
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // One-key login from the upload button goes through this presenter.
        presenter = new LoginPresenter();
        presenter.setView(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Logged-out users go through the one-key login; each of its three callbacks hides the
        // loading indicator shown before the call.
        if (v.getId() == R.id.upload_btn) {
            if(!UserSession.isLoggedIn()) {
                showLoading();
                OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                    @Override
                    public void localLogin(OneKeyReq one) {
                        hideLoading();
                        presenter.loginWithOneKey(one);
                    }

                    @Override
                    public void smsLogin() {
                        hideLoading();
                        openActivity(LoginActivity.class);
                    } @Override
                    public void errMsg(String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
            } else {
                // The group index, eid and title are passed on so the upload screen can preselect
                // the category and attach the upload to this eid.
                UgcPicUploadActivity.start(this, picGroupIndex, eid, title);
            }
        }
    }


    /**
     * Fills the description and uploader lines for currentPos from pictureEntities, so that list
     * must hold an entry at that index even when the URLs came from the urls extra. An empty
     * description keeps its space as INVISIBLE. The provider row appears only for records with
     * getIsUgc() == 1 and is otherwise removed with GONE.
     */
    private void updateCaption() {
        FactoryPicEntity pic = pictureEntities.get(currentPos);
        String desc = pic.getPicDesc();
        String providerName = pic.getIsUgc() == 1 ? pic.getProviderName() : null;
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(View.INVISIBLE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(desc);
        }
        if (TextUtils.isEmpty(providerName)) {
            ((View)providerText.getParent()).setVisibility(View.GONE);
        } else {
            ((View)providerText.getParent()).setVisibility(View.VISIBLE);
            providerText.setText(providerName + "宝宝杰作");
        }
    }

    /**
     * Builds one indicator dot per page and one DragPhotoView per URL with its gesture handlers,
     * then an adapter that hands out those same view instances.
     */
    private void initPager() {
        int size = views.length;
        dotViews = new ArrayList<>();
        if (size > 0) {
            for (int j = 0; j < size; j++) {
                ImageView iv_dot = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Dot side margins are two thirds of common_margin_dtl, truncated to int; for
                // example, a 15 px dimension gives 10 px on each side.
                int margin = (int)(2*getResources().getDimension(R.dimen.common_margin_dtl)/3);
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                iv_dot.setImageResource(R.drawable.dot_blur);
                dotContainer.addView(iv_dot, lp);
                dotViews.add(iv_dot);
            }
            dotViews.get(currentPos).setImageResource(R.drawable.dot_focus);
        }
        for (int i = 0; i < views.length; i++) {
            views[i] = new DragPhotoView(this);
            views[i].setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Every page's image starts loading here, not when the pager first instantiates that
            // page.
            loadImage(urls[i], views[i]);
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissViewer();
                }
            });
            // Dragging a picture hides the caption bar; a single tap brings it back.
            views[i].setOnDragListener(new DragPhotoView.OnDragListener() {
                @Override
                public void onDrag(DragPhotoView draggableView, float moveX, float moveY) {
                    if (!fullscreen) {
                        setFullscreen(true);
                    }
                   bottomBar.setVisibility(View.GONE);
                }
            });
            views[i].setOnTapListener(new DragPhotoView.OnTapListener() {
                @Override
                public void onTap(DragPhotoView draggableView) {
                    if (fullscreen) {
                        setFullscreen(false);
                    }
                    bottomBar.setVisibility(View.VISIBLE);
                }
            });
            views[i].setOnExitListener(new DragPhotoView.OnExitListener() {
                @Override
                public void onExit(DragPhotoView draggableView, float x, float y,
                              float w, float h, int maxTranslateY) {
                    animateToThumbnail(draggableView, x, y, w, h);
                }
            });
        }
        // Pages are never recreated: instantiateItem attaches the prebuilt view, destroyItem
        // detaches it, and isViewFromObject matches by identity because the view itself is the
        // page key.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views[position]);
                return views[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(currentPos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentPos in step here makes captions, dismissal and exit animations
                // target the visible picture.
                currentPos = position;
                updateCaption();

                for (int i = 0; i < dotViews.size(); i++) {
                    if (i == position) {
                        dotViews.get(i).setImageResource(R.drawable.dot_focus);
                    } else {
                        dotViews.get(i).setImageResource(R.drawable.dot_blur);
                    }
                }
            }
        });
    }

    /**
     * Ignores the drag position and size it receives and shrinks the current page back to its
     * thumbnail rectangle.
     */
    private void animateToThumbnail(DragPhotoView draggableView, float x, float y,
                                    float w, float h) {
        views[currentPos].performExitAnimation(this, imageBounds.get(currentPos).left, imageBounds.get(currentPos).top,
                imageBounds.get(currentPos).width, imageBounds.get(currentPos).height);
    }

    /**
     * Both a picture click and the back key end up here. It sets the fullscreen state, hides the
     * caption bar, and passes this activity and the current thumbnail bounds to
     * finishWithAnimation on the visible page.
     */
    private void dismissViewer() {
        if (views == null) {
            finish();
            return;
        }
        if (!fullscreen) {
            setFullscreen(true);
        }
        bottomBar.setVisibility(View.GONE);
        views[currentPos].finishWithAnimation(this, imageBounds.get(currentPos).left, imageBounds.get(currentPos).top,
                imageBounds.get(currentPos).width, imageBounds.get(currentPos).height);
    }

    @Override
    public void onBackPressed() {
        dismissViewer();
    }

    @Override
    public void finish() {
        // Every close, animated or not, posts a MessageEvent of type 5 on the default EventBus
        // before the base finish runs.
        EventBus.getDefault().post(new MessageEvent(5));
        super.finish();
    }

    /**
     * Thumbnail rectangle in screen pixels, sent by the launching screen in the imageBeans list.
     */
    public static class PhotoBounds implements Parcelable {

        public int top;
        public int left;
        public int width;
        public int height;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor, since
            // Parcel values are positional.
            dest.writeInt(this.top);
            dest.writeInt(this.left);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public PhotoBounds() {
        }

        private PhotoBounds(Parcel in) {
            this.top = in.readInt();
            this.left = in.readInt();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Parcelable.Creator<PhotoBounds> CREATOR = new Parcelable.Creator<PhotoBounds>() {
            public PhotoBounds createFromParcel(Parcel source) {
                return new PhotoBounds(source);
            }

            public PhotoBounds[] newArray(int size) {
                return new PhotoBounds[size];
            }
        };
    }

    public void loadImage(String url, ImageView imageView) {
        // All space characters are stripped from the URL, so "a b.jpg" becomes "ab.jpg"; a null or
        // empty URL leaves the page blank.
        if (!TextUtils.isEmpty(url) && url.length() > 0) {
            url = url.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        ImageLoader.load(this, url, imageView);
    }

    /**
     * The pager type used by the layout; it differs from ViewPager only in how it guards touch
     * interception.
     */
    public static class FixMultiViewPager extends ViewPager {
        private final String tag = FixMultiViewPager.class.getSimpleName();

        public FixMultiViewPager(Context context) {
            super(context);
        }

        public FixMultiViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            try {
                int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Log.d(tag, "ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.d(tag, "ACTION_UP");
                        break;
                }
                // An IllegalArgumentException thrown by ViewPager's interception is logged and
                // answered with false, so the event is not taken from the child photo view.
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                Log.w(tag, "onInterceptTouchEvent() ", ex);
                ex.printStackTrace();
            }
            return false;
        }
    }

    // Reads the system status bar height through the internal dimen resource
    public int getStatusBarHeight() {
        // Returns 0 when the reflective lookup fails for any reason.
        int result = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            result = getResources().getDimensionPixelSize(height);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Records the mode that the gesture handlers check; when the value is false it also adds
     * FLAG_FULLSCREEN to the window attributes.
     */
    private void setFullscreen(boolean fullscreen1) {
        this.fullscreen = fullscreen1;
        if (!fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow repeated back presses within 3 seconds
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=0 is passed on and stored; another at t=2000 is consumed here;
            // one at t=3500 is passed on again.
            if(System.currentTimeMillis() - lastBackPressTime > 3000) {
                lastBackPressTime = System.currentTimeMillis();
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showStatus(boolean isLogin, String message, int webCodeNetError, String entry) {
        // After the base handling of a login status change, it reads the stored user info.
        super.showStatus(isLogin, message, webCodeNetError, entry);
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if(userInfo!=null) {
            TextUtils.isEmpty(userInfo.getRealName());
        }
    }
}

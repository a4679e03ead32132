/*
 * Shows a full-screen dialog that pages horizontally through the records of a TodayZPRespBean, one
 * page per record with a picture, a name and a list of detail rows, plus an enroll button for the
 * record on screen. The constructor builds everything through initView. The field position is
 * shared by the page listener, the arrow buttons and the enrollment callback. Enrolling starts a
 * login flow when no session exists; otherwise it sends a request signed by buildReqBody, whose
 * reply is checked by isSuccess. Each page folds its detail list to the rows that fit once layout
 * heights are known.
 */
package com.brideza.mydagong.mywork.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.config.OssConfig;
import com.brideza.mydagong.mywork.manager.ApiManager;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.manager.WodaApi;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.entity.FactoryItemInfoEntity;
import com.brideza.mydagong.mywork.entity.LoginResponseEntity;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.request.EnrollNowReq;
import com.brideza.mydagong.mywork.entity.request.OneKeyReq;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.GongZValueAdapter;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PushAliasManager;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.SignUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.NoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.OneUtil;
import com.brideza.mydagong.mywork.utils.ThreadPool;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;

import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.jessyan.autosize.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Its context must be an Activity, because the constructor casts it for setOwnerActivity and any
 * other Context throws ClassCastException.
 */
public class CustomPopup extends Dialog {

    private ViewPager viewPager;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView enrollButton;
    /**
     * Source of every page: the adapter, the arrows and buildInfoItems all index getRecordList()
     * with a page index, and the code treats getRecordCount() as the size of that list.
     */
    private TodayZPRespBean recordData = null;
    private String spEntName;
    /**
     * Seeded from the constructor and overwritten from the current record on every page scroll
     * callback; it is sent with the enroll request and the sign analytics event, together with
     * spEntName, which is assigned only in that callback.
     */
    private long spEntId;
    private long entId;
    /**
     * Index of the page whose button and arrows are shown; written by onPageScrolled and by the
     * arrow clicks, read when enrolling.
     */
    private int position;
    /**
     * remark and entId are only passed on unchanged to enrollNow.
     */
    private String remark;
    /**
     * Created lazily by buildReqBody with HTML escaping disabled, then reused for later requests.
     */
    private Gson gson;
    private Context context;

    public CustomPopup(Context context, TodayZPRespBean beans, String mName, long mEnid, long spEntID,int currPositon) {
        super(context, R.style.popup_dialog);
        this.context = context;
        recordData = beans;
        remark = mName;
        entId = mEnid;
        spEntId = spEntID;
        position = currPositon;
        setOwnerActivity((Activity) context);
        initView();
    }


    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_popup, null);
        configWindow();
        setContentView(view);
        View view1 = view.findViewById(R.id.topView);
        ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();

        // configWindow makes the status bar translucent on KITKAT and later, so content starts
        // under it; sizing topView to the status bar height with its own background keeps page
        // content below the bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();

        layoutParams.height = statusBarHeight;

        view1.setLayoutParams(layoutParams);
        view1.setBackgroundResource(R.drawable.popup_status);

        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoViewAdapter());
        // With the offscreen limit equal to the record count, pages are kept rather than rebuilt
        // when swiping; for 4 records the limit is 4, which covers all of them.
        viewPager.setOffscreenPageLimit(recordData.getRecordCount());
        // The listener is added after setCurrentItem, so the button and arrow state for the
        // starting page comes from the explicit code further down, not from this listener.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                CustomPopup.this.position = position;
                spEntId = recordData.getRecordList().get(CustomPopup.this.position).getInApplyInfo().getSpEntId();
                spEntName = recordData.getRecordList().get(CustomPopup.this.position).getInApplyInfo().getSpEntName();
                if (recordData.getRecordList().get(CustomPopup.this.position).getInApplyInfo().getIsEnrollHave() == 1) {
                    enrollButton.setClickable(false);
                    enrollButton.setText("已报名");
                    enrollButton.setBackgroundColor(context.getResources().getColor(R.color.enroll_on));
                } else {
                    enrollButton.setClickable(true);
                    enrollButton.setText("免费报名");
                    enrollButton.setBackgroundColor(context.getResources().getColor(R.color.enroll_off));
                }

                //左右箭头
                if (CustomPopup.this.position == 0) {
                    leftArrow.setVisibility(View.GONE);
                } else {
                    leftArrow.setVisibility(View.VISIBLE);
                }

                // Left arrow is hidden on the first page and right arrow on the last; with a
                // single record both are hidden, since 0 equals both 0 and count - 1.
                if (CustomPopup.this.position == recordData.getRecordCount() - 1) {
                    rightArrow.setVisibility(View.GONE);
                } else {
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the start of a drag is logged, so one swipe counts once rather than per
                // frame; arrow taps log the same event themselves.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailFactorySlide, null);
                }
            }
        });
        // Uses the dialog's own findViewById, which finds ll_main only because setContentView has
        // already run; tapping it closes the dialog.
        findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //左右箭头
        leftArrow = view.findViewById(R.id.arrow_left);
        rightArrow = view.findViewById(R.id.arrow_right);

        enrollButton = view.findViewById(R.id.enrollButton);

        //左右箭头
        if (position == 0) {
            leftArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }

        if (position == recordData.getRecordCount() - 1) {
            rightArrow.setVisibility(View.GONE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }

        // Arrow taps move position first and then ask the pager to follow; the bounds checks keep
        // position within 0 to count - 1, and the scroll callback then writes the same index
        // again.
        leftArrow.setOnClickListener(v -> {
            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailFactorySlide, null);
            if (position > 0) {
                viewPager.setCurrentItem(--position);
            }
        });
        rightArrow.setOnClickListener(v -> {
            AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailFactorySlide, null);
            if (position < recordData.getRecordCount() - 1) {
                viewPager.setCurrentItem(++position);
            }
        });

        // Uses the constructor's position because no scroll callback has fired yet.
        if (recordData.getRecordList().get(position).getInApplyInfo().getIsEnrollHave() == 1) {
            enrollButton.setClickable(false);
            enrollButton.setText("已报名");
            enrollButton.setBackgroundColor(context.getResources().getColor(R.color.enroll_on));
        } else {
            enrollButton.setClickable(true);
            enrollButton.setText("免费报名");
            enrollButton.setBackgroundColor(context.getResources().getColor(R.color.enroll_off));
        }
        enrollButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Without a session the tap only starts login and returns, so no enrollment is
                // sent on this tap.
                if (!UserSession.isLoggedIn()) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("EntranceType", 5);
                        AnalyticsEvents.logEvent(AnalyticsEvents.loginEntrance, properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // goLogin answers through one of three callbacks: a one-key request handled by
                    // loginWithOneKey, a switch to LoginActivity for SMS login, or an error text
                    // shown as a toast when it is not empty.
                    OneUtil.goLogin(new OneUtil.LoginLocalObser() {
                        @Override
                        public void localLogin(OneKeyReq one) {
                            loginWithOneKey(one);
                        }

                        @Override
                        public void smsLogin() {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void errMsg(String err) {
                            if (!TextUtils.isEmpty(err)) {
                                ToastUtils2.showSimpleToast(context, err);
                            }
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IsSign", 1);
                    jsonObject.put("SpEntID", spEntId);
                    jsonObject.put("SpEntName", spEntName);

                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailFactorySign, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the constructor's remark and entId with spEntId of the page currently
                // shown.
                enrollNow(remark,entId,spEntId,8);
            }
        });
    }

    /**
     * Builds an EnrollNowReq, wraps it with buildReqBody and sends it on the IO scheduler, with
     * the reply delivered on the main thread.
     */
    private void enrollNow(String mName,long mEnid,long spEntId,int type) {
        EnrollNowReq req = new EnrollNowReq();
        req.setMobile();
        req.setRemark(mName);
        req.setEntID(mEnid);
        req.setSpEntID(spEntId);
        req.setType(type);

        ReqBody<EnrollNowReq> reqBody = buildReqBody(req);
        // Captures the page at send time, so a late reply updates the record it was sent for even
        // if the user has swiped away meanwhile.
        final int enrollPosition = position;
        getApiService().applyNow(reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils2.showSimpleToast(context, e.getMessage());
                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {
                        // isSuccess throws for code 990002; RxJava's subscribe wrapper passes an
                        // exception thrown from onNext to onError, which shows its message as a
                        // toast.
                        if (isSuccess(resultEntity)) {
                            // Example: enroll on page 2, then swipe to page 3 before the reply;
                            // page 3's button is left alone, but record 2 is flagged below, so
                            // returning to page 2 makes the scroll callback show it as enrolled.
                            if (position == enrollPosition) {
                                enrollButton.setClickable(false);
                                enrollButton.setText("已报名");
                                enrollButton.setBackgroundColor(context.getResources().getColor(R.color.enroll_on));
                            }

                            //重新把isEnrollHave值覆盖
                            recordData.getRecordList().get(enrollPosition).getInApplyInfo().setIsEnrollHave(1);
                            // On success a separate PopupDialog is shown on top of this dialog.
                            PopupDialog centerDialog = new PopupDialog(context);
                            centerDialog.show();
                        } else {
                            ToastUtils2.showSimpleToast(context, resultEntity.getMessage());
                        }
                    }
                });
    }

    @Override
    public void show() {
        // Runs after super.show() and replaces the TOP gravity and WRAP_CONTENT height from
        // configWindow with a bottom-anchored full-screen window; zero decor padding lets content
        // reach the edges.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }


    private void configWindow() {
        getWindow().setGravity(Gravity.TOP);
        // A ColorDrawable built without a color is transparent, so only the inflated layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Below KITKAT the window goes fullscreen instead, because the translucent status and
        // navigation flags used otherwise only exist from KITKAT on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //设置statusBar透明
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置navigationBar透明
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Builds pages straight from recordData by index; each page view is its own key object, since
     * isViewFromObject compares by identity with what instantiateItem returns.
     */
    public class PhotoViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return recordData.getRecordCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return o == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Holds the height available for the detail list, computed by layoutRunnable once
            // layout has run.
            int[] recycleTopH = {0};
            View view = getLayoutInflater().inflate(R.layout.custum_pop_content, null);
            ImageView imageView = view.findViewById(R.id.image);
            View tianchong = view.findViewById(R.id.tianchong);
            ImageView downLoad = view.findViewById(R.id.download_image);
            TextView nameTextView = view.findViewById(R.id.name_text_view);
            AlMostRecyclerView alMostRecyclerView = view.findViewById(R.id.recycleview);
            ScrollView scrollView = view.findViewById(R.id.scrollView);
            LinearLayout seeMore = view.findViewById(R.id.seeMore);
            LinearLayout hide = view.findViewById(R.id.hide);
            List<FactoryItemInfoEntity> datas = new ArrayList<>();
            // Filled by the background load below; ImageLoader.saveBitmap gets whatever this holds
            // at click time, which is null until the load finishes and stays null if the load
            // throws.
            Bitmap[] downBitmap = {null};
            ThreadPool.getInstance().getThreadPool().execute(() -> {//放子线程下载图片
                try {
                    // Glide's get() blocks until the bitmap is decoded for a 1080 by 1920 target,
                    // so this runs on the thread pool, apart from the asynchronous load into
                    // imageView further down.
                    downBitmap[0] = Glide.with(context)
                            .asBitmap()
                            .load(OssConfig.imageHost + recordData.getRecordList().get(position).getInApplyInfo().getPicUrl())
                            .into(1080, 1920)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            GongZValueAdapter[] adapter = {null};//内部类使用，必须是final变量或者内部hold不可变对象
            downLoad.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ImageLoader.saveBitmap(context, downBitmap[0]);
                    AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailPhotoDownload, null);
                }
            });

            nameTextView.setText(recordData.getRecordList().get(position).getInApplyInfo().getSpEntName());

            // An empty picUrl hides both the image and the download button and shows the filler
            // view tianchong in their place.
            if (TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getPicUrl())) {
                imageView.setVisibility(View.GONE);
                downLoad.setVisibility(View.GONE);
                tianchong.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                downLoad.setVisibility(View.VISIBLE);
                tianchong.setVisibility(View.GONE);
                Glide.with(context).load(OssConfig.imageHost + recordData.getRecordList().get(position).getInApplyInfo().getPicUrl()).into(imageView);
            }
            alMostRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // datas receives every detail row and is first shown whole, so the height
            // layoutRunnable reads from the recycler is that of the full list as laid out.
            buildInfoItems(position, datas);
            // Folded list shown while the page is collapsed; filled once by layoutRunnable.
            List<FactoryItemInfoEntity> luckyCodeHideList = new ArrayList<>();
            adapter[0] = new GongZValueAdapter(context, datas);

            alMostRecyclerView.setAdapter(adapter[0]);
            // Number of rows kept when folded; starts at 1, is replaced by the layout pass, and
            // the hide click reads it through scaleFinal.
            int[] scale = {1};
            List<FactoryItemInfoEntity> datasFinal = datas;//内部类使用，必须是final变量或者内部hold不可变对象
            LinearLayout hideFinal = hide;
            LinearLayout seeMoreFinal = seeMore;
            AlMostRecyclerView alMostRecyclerViewFinal = alMostRecyclerView;
            // Expanding shows every row again and swaps the see-more control for the hide control.
            seeMore.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    adapter[0] = new GongZValueAdapter(context, datas);
                    alMostRecyclerView.setAdapter(adapter[0]);
                    seeMore.setVisibility(View.GONE);
                    hide.setVisibility(View.VISIBLE);
                    scrollView.setScrollbarFadingEnabled(false);
                }
            });
            // These aliases point at the same views and arrays, not copies; scaleFinal shares its
            // single slot with scale.
            View viewFinal = view;
            LinearLayout seeMoreAlias = seeMoreFinal;
            int[] scaleFinal = scale;
            // Folding builds a fresh list of the first scaleFinal[0] rows, the count worked out by
            // the layout pass, and swaps the controls back.
            hideFinal.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    List<FactoryItemInfoEntity> luckyCodeHideList = new ArrayList<>();
                    for (int i = 0; i < scaleFinal[0]; i++) {
                        luckyCodeHideList.add(datasFinal.get(i));
                    }
                    adapter[0] = new GongZValueAdapter(context, luckyCodeHideList);
                    alMostRecyclerViewFinal.setAdapter(adapter[0]);
                    seeMoreFinal.setVisibility(View.VISIBLE);
                    hideFinal.setVisibility(View.GONE);
                    scrollView.setScrollbarFadingEnabled(false);
                }
            });
            LinearLayout hideAlias = hideFinal;
            Runnable layoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // Space for the list is the pager height minus the page's top section and 9dp;
                    // e.g. 1800 - 900 - 27 (9dp at density 3) = 873px.
                    recycleTopH[0] = container.getHeight() - viewFinal.findViewById(R.id.top).getHeight() - DensityUtil2.dp2px(context, 9);
                    Log.e("lee", "instantiateItem: " + recycleTopH[0] + "______" + alMostRecyclerViewFinal.getHeight(), null);
                    // When the full list is taller than that space it is cut to the rows that fit,
                    // with one extra row dropped when the space is below the list height minus
                    // 25dp. Example: 10 rows, list 1000px, space 600px, 25dp = 75px gives
                    // maxHeight 925; 600 < 925, so 10*600/1000 - 1 = 5 rows. Multiplying before
                    // dividing keeps integer truncation to the end; a space of 950 gives 9 rows
                    // with nothing subtracted.
                    if (recycleTopH[0] < alMostRecyclerViewFinal.getHeight()) {
                        int maxHeight = alMostRecyclerViewFinal.getHeight() - DensityUtil2.dp2px(context, 25);
                        if (recycleTopH[0] < maxHeight) {
                            scaleFinal[0] = datasFinal.size() * recycleTopH[0] / alMostRecyclerViewFinal.getHeight() - 1;
                        } else {
                            scaleFinal[0] = datasFinal.size() * recycleTopH[0] / alMostRecyclerViewFinal.getHeight();
                        }
                        // A count of zero or below leaves the folded list empty; the count cannot
                        // exceed datas.size() here, because the space is smaller than the list
                        // height.
                        for (int i = 0; i < scaleFinal[0]; i++) {
                            luckyCodeHideList.add(datasFinal.get(i));
                        }

                        adapter[0] = new GongZValueAdapter(context, luckyCodeHideList);
                        scrollView.setScrollbarFadingEnabled(false);
                        seeMoreAlias.setVisibility(View.VISIBLE);
                        hideAlias.setVisibility(View.GONE);
                    } else {
                        // Everything fits, so the full list is kept and neither control is shown.
                        adapter[0] = new GongZValueAdapter(context, datasFinal);
                        seeMoreAlias.setVisibility(View.GONE);
                        hideAlias.setVisibility(View.GONE);
                        scrollView.setScrollbarFadingEnabled(true);
                    }
                    // Replaces the full-list adapter set earlier with the folded or full one
                    // chosen above.
                    alMostRecyclerViewFinal.setAdapter(adapter[0]);
                }
            };
            AlMostRecyclerView alMostRecyclerViewAlias = alMostRecyclerViewFinal;
            alMostRecyclerViewAlias.post(layoutRunnable);//recycleview加载完毕view的可用高度

            // The page is added to the container and returned as its own key object, matching
            // isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }

    /**
     * Appends rows for one record to datas in a fixed order: salary, sex and age, one row per
     * weekly fee entry, return fee, extra reward, remark; each text row is added only when its
     * text is non-empty.
     */
    private void buildInfoItems(int position, List<FactoryItemInfoEntity> datas) {
        //实体设置(收入、性别年龄、返费、奖励)
        if (!TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getSalaryText())) {
            FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("综合薪资", recordData.getRecordList().get(position).getInApplyInfo().getSalaryText());
            datas.add(factoryItemInfoEntity);
        }
        // Sex and age share one row joined by a full-width comma when both exist, e.g. S and A
        // give "S，A"; when only one exists it gets its own labelled row.
        if (!TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getSexRemark())
                && !TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getAgeRemark())) {
            FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("性别/年龄"
                    , recordData.getRecordList().get(position).getInApplyInfo().getSexRemark() + "，"
                    + recordData.getRecordList().get(position).getInApplyInfo().getAgeRemark());
            datas.add(factoryItemInfoEntity);
        } else {
            if (!TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getSexRemark())) {
                FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("性别"
                        , recordData.getRecordList().get(position).getInApplyInfo().getSexRemark());
                datas.add(factoryItemInfoEntity);
            }
            if (!TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getAgeRemark())) {
                FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("年龄"
                        , recordData.getRecordList().get(position).getInApplyInfo().getAgeRemark());
                datas.add(factoryItemInfoEntity);
            }
        }


        // Each weekly fee entry becomes its own row through the six-argument constructor, labelled
        // 工价 and carrying the date range, the weekly fee and two hourly amounts.
        if (recordData.getRecordList().get(position).getInApplyInfo().getOrderWeekFeeTextList().size() > 0) {
            for (int i = 0; i < recordData.getRecordList().get(position).getInApplyInfo().getOrderWeekFeeTextList().size(); i++) {
                FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity(
                        recordData.getRecordList().get(position).getInApplyInfo().getOrderWeekFeeTextList().get(i).getBeginEndDt(), true,
                        recordData.getRecordList().get(position).getInApplyInfo().getOrderWeekFeeTextList().get(i).getWeekFee(),
                        "工价",
                        recordData.getRecordList().get(position).getInApplyInfo().getOrderWeekFeeTextList().get(i).getHourlyWorkAmt(),
                        recordData.getRecordList().get(position).getInApplyInfo().getOrderWeekFeeTextList().get(i).getLeavedHourlyWorkAmt());
                datas.add(factoryItemInfoEntity);
            }
        }
        // The return-fee row is added only when getOrderReturnFeeList is non-empty; its value
        // joins the entries of getOrderReturnFeeTextList with newlines between them, e.g. ["a",
        // "b"] gives "a\nb" with no trailing newline.
        if (recordData.getRecordList().get(position).getInApplyInfo().getOrderReturnFeeList().size() > 0) {
            //返费处理-折线的形式
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < recordData.getRecordList().get(position).getInApplyInfo().getOrderReturnFeeTextList().size(); i++) {
                stringBuilder.append(recordData.getRecordList().get(position).getInApplyInfo().getOrderReturnFeeTextList().get(i));
                if (i != recordData.getRecordList().get(position).getInApplyInfo().getOrderReturnFeeTextList().size() - 1) {
                    stringBuilder.append("\n");
                }
            }
            FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("返费", stringBuilder.toString());
            datas.add(factoryItemInfoEntity);
        }
        if (!TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getSubsidyFeeText())) {
            FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("额外奖励", recordData.getRecordList().get(position).getInApplyInfo().getSubsidyFeeText());
            datas.add(factoryItemInfoEntity);
        }
        if (!TextUtils.isEmpty(recordData.getRecordList().get(position).getInApplyInfo().getRemark())) {
            FactoryItemInfoEntity factoryItemInfoEntity = new FactoryItemInfoEntity("备注", recordData.getRecordList().get(position).getInApplyInfo().getRemark());
            datas.add(factoryItemInfoEntity);
        }
    }


    /**
     * Every request here goes through the API held by ApiManager's singleton.
     */
    protected WodaApi getApiService() {
        return ApiManager.getInstance().getApi();
    }


    /**
     * Wraps a payload in the signed envelope: data becomes a JSON string (a String is used as is,
     * null becomes "{}"), a timestamp in seconds shifted by AppStateHolder's time delta is set,
     * session fields are filled, and a digest over key, timestamp, data and secret is attached.
     */
    protected <T> ReqBody<T> buildReqBody(T data) {
        ReqBody<T> reqBody = new ReqBody<>();
        if (gson == null) {
            // With HTML escaping off, characters such as < and = stay literal in dataJson, which
            // is the exact text that is both signed and sent.
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        final String dataJson;
        if (data instanceof String) {
            dataJson = (String) data;
        } else if (data == null) {
            dataJson = "{}";
        } else {
            dataJson = gson.toJson(data);
        }
        // Example: 1234567 ms gives 1234 s; with a time delta of 5 the body carries 1239, and the
        // same value goes into the signature.
        long unixStamp = System.currentTimeMillis() / 1000;
        //修正时间戳
        unixStamp += AppStateHolder.getInstance().getTimeDelta();
        reqBody.setTimeStamp(unixStamp);

        Log.i("BaseDataModelImpl", "Tyranny.formWodaReqBody 118: " + UserSession.isLoggedIn());
        // Logged-out requests carry an empty token and uid 0; a logged-in session with no stored
        // token also sends an empty token, never null.
        if (UserSession.isLoggedIn()) {
            Log.i("BaseDataModelImpl", "Tyranny.formWodaReqBody 120: " + (TextUtils.isEmpty(PersistenceUtil.getToken()) ? "" : "***"));
            Log.i("BaseDataModelImpl", "Tyranny.formWodaReqBody 120: " + PersistenceUtil.getUid());

            String token = PersistenceUtil.getToken();
            reqBody.setToken(TextUtils.isEmpty(token) ? "" : token);
            reqBody.setUid(PersistenceUtil.getUid());
        } else {

            reqBody.setToken("");
            reqBody.setUid(0L);
        }
        reqBody.setAppVer(com.common.app.base.commonutils.AppUtils.getVersionName(getContext()));
        reqBody.setDeviceName(com.common.app.base.commonutils.DeviceUtils.getDeviceName());

        String key = "YOUR_APP_KEY";

        String key_secret = "YOUR_KEY_SECRET";
        // Key, timestamp, dataJson and secret are concatenated in that order with no separators,
        // so any change to how dataJson is produced changes the signature.
        String sign = key + unixStamp + dataJson + key_secret;
        reqBody.setSign(SignUtil.digest(sign));
        reqBody.setData(dataJson);
        // The body keeps both the serialized JSON and the original object.
        reqBody.setRawData(data);
        return reqBody;
    }

    /**
     * Returns true only for code 0 and false for other codes, except 990002, which sends a
     * broadcast through the application and then throws IllegalStateException, so a caller's
     * onNext stops at that point.
     */
    protected boolean isSuccess(ResultEntity entity) {
        if (entity.getCode() == 0) {
            return true;
        } else if (entity.getCode() == 990002) {
            Log.e("hello", "send broadcast");
            Intent i = new Intent("com.dagong.wangzhe.dagongzhushou.token_expire");
            WodedagongApp.getInstance().sendBroadcast(i);
            throw new IllegalStateException("token expire");
        }
        return false;
    }

    /**
     * One-key login. Failures reaching onError are shown to the user as a toast.
     */
    public void loginWithOneKey(OneKeyReq request) {

        // Serialized with a default Gson, which, unlike the one in buildReqBody, escapes HTML
        // characters.
        String json = new Gson().toJson(request);
        new LoginApiImpl().oneKeyLogin(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<LoginResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils2.showSimpleToast(context, e.getMessage());
                    }

                    @Override
                    public void onNext(ResultDataEntity<LoginResponseEntity> loginResponseEntityResultDataEntity) {
                        // On success the token and uid are saved through PersistenceUtil, the
                        // mobile is stored under "last_mobile", and the push alias is set to the
                        // user id as a string; userInfoEntity gets its token from getDGZSToken,
                        // while saveToken stores getToken.
                        if (isSuccess(loginResponseEntityResultDataEntity)) {
                            LoginResponseEntity loginResponseEntity = loginResponseEntityResultDataEntity.getData();
                            UserInfoEntity userInfoEntity = new UserInfoEntity();
                            userInfoEntity.setUserMobile(loginResponseEntity.getMobile());
                            Log.i("LoginPresenter", "Tyranny.onNext 123: " + userInfoEntity.getUserMobile());
                            PersistenceUtil.saveToken(loginResponseEntity.getToken());
                            PersistenceUtil.saveUid(loginResponseEntity.getUserID());
                            userInfoEntity.setTokenExpire(loginResponseEntity.getTokenExpireTimeStamp());

                            userInfoEntity.setToken(loginResponseEntity.getDGZSToken());

                            PrefsUtil.putString("last_mobile", userInfoEntity.getUserMobile());

                            //注册别名
                            PushAliasManager pushAliasManager = new PushAliasManager(WodedagongApp.getInstance());
                            pushAliasManager.setAlias("" + loginResponseEntity.getUserID());
                            // getData holds a nested JSON string of broker info; if it parses to
                            // an object, the broker info, user id and WD user id are saved, while
                            // a syntax error is printed and skipped so the rest of the login still
                            // runs.
                            String s = loginResponseEntity.getData();
                            try {
                                BrokerDisInfo brokerDisInfo = new Gson().fromJson(s, BrokerDisInfo.class);

                                if (brokerDisInfo != null) {

                                    PersistenceUtil.saveBrokerInfo(brokerDisInfo);
                                    Log.i("BasePresenterImpl", "Tyranny.onNext 146: " + brokerDisInfo.getBrokerUserID());
                                    userInfoEntity.setUserId(loginResponseEntity.getUserID());
                                    PersistenceUtil.saveBuid(brokerDisInfo.getWDUserID());

                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // User info is saved whether or not the broker parse succeeded, and
                            // event 90022 with value 1 is then posted on RxEventBus.
                            PersistenceUtil.saveUserInfo(userInfoEntity);
                            Log.i("BasePresenterImpl", "Tyranny.onNext 153: " + "here");
                            new Gson().toJson(userInfoEntity);
                            RxEventBus.getInstance().post(90022, 1);
                        }
                    }
                });
    }

}

/*
 * Shows the intermediaries linked to one enterprise id from the launching intent, lets the user
 * follow or unfollow each one, and reports the follow states when the screen is left. loadData
 * asks the presenter for the list, and onIntermediaryListResult fills the adapter or shows the
 * empty state. A follow tap goes through payAttentionToIntermediary, which hands a join point to
 * BlackAspect together with a closure holding the same arguments as doIntermediaryItemAction. When
 * the presenter replies, onCollectResult writes the new state into the row, into
 * mAttentionStatusMap and into the app-wide secondary flags. onBackPressed posts
 * mAttentionStatusMap on RxEventBus so other screens can pick up the changes.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import androidx.core.app.ActivityCompat;
import android.content.pm.PackageManager;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.SpringView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.search.SearchActivityForDetail;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.util.AttentionUtil;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.widget.EditTextClearView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.widget.RoundImageView;
import com.brideza.mydagong.mywork.widget.StarsView;

import common.widget.refresh.spring.footer.RefreshHeader;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class FactoryPopListActivity extends DgzsBaseActivity<FactoryDetailPresenter> implements SpringView.OnRefreshListener,
        FactoryDetailView {

    /**
     * Full-screen overlay made visible only by loadData while the LIST_1_F preference reads 0;
     * tapping it hides it again.
     */
    private FrameLayout mOverlayLayout;

    /**
     * Set by a type-2 MessageEvent and consumed in onActivityResult for any request code other
     * than 2, which reloads the list once and clears the flag.
     */
    private boolean needRefresh;

    /**
     * Maps spId to follow state, 1 followed and 0 not, filled by onCollectResult and by
     * request-code-2 results; a later write for the same spId replaces the earlier one, so only
     * the last state per spId is posted on back.
     */
    @SuppressLint("UseSparseArrays")
    Map<Long, Integer> mAttentionStatusMap = new HashMap<>();


    /**
     * Hidden in initView and not touched again in this class.
     */
    private RelativeLayout mTipLayout;

    // XML references:
    @BindView(R.id.com_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.editTextClearView)
    EditTextClearView mSearchEditView;
    @BindView(R.id.tv_search)
    TextView mSearchTextView;
    @BindView(R.id.radioButton)
    RadioButton mByScoreRadioButton;
    @BindView(R.id.radioButton2)
    RadioButton mByDistanceRadioButton;
    @BindView(R.id.radioGroup)
    RadioGroup mSortByRadioGroup;
    @BindView(R.id.listView2)
    ListView mListView;
    @BindView(R.id.sp_view)
    SpringView mSpView;
    @BindView(R.id.progress_view)
    ProgressStateLayout mProgressView;

    /**
     * Holds the displayed rows; getData() is the same list that AttentionUtil is given and that
     * notifyDataSetChanged then redraws.
     */
    private BGAAdapterViewAdapter<IntermediaryInDetail> mAdapter;

    // State references:
    private int mPendingPosition;
    /** spId of the intermediary whose follow request is in flight; onCollectResult reads it. */
    private long mPendingAttentionSpId;

    /**
     * Enterprise id from the ATT_ENT_ID extra, 0 when the extra is absent; every loadRecruitList
     * call passes it.
     */
    private long attEntId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_factory_pop_list);
        // Looked up after setContentView, since the overlay only exists once the layout is
        // inflated.
        mOverlayLayout = findViewById(R.id.fl_overlay);
        // Must come after setContentView: each @BindView id is looked up as a required view and
        // binding fails if the layout lacks one.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onMessageEvent only receives events while
        // the activity is alive.
        EventBus.getDefault().register(this);
        mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        attEntId = getIntent().getLongExtra("ATT_ENT_ID", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        presenter = new FactoryDetailPresenter2();
        // Links the presenter callbacks, such as onIntermediaryListResult and onCollectResult, to
        // this activity.
        presenter.setView(this);
    }

    @Override
    public void initView() {

        mTipLayout = findViewById(R.id.fl_main_tip);
        mTipLayout.setVisibility(View.GONE);
        mSpView.setType(SpringView.Type.FOLLOW);
        // Only the top edge can be pulled, which fits the empty onLoadMore: the list is always
        // reloaded whole and never paged.
        mSpView.setGive(SpringView.Give.TOP);
        mSpView.setHeader(new RefreshHeader(this));

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.dgzs_line_gray_bg7);
        mListView.setDivider(drawable);
        mTitleView.setText("全部门店");
        findViewById(R.id.tv_right2).setVisibility(View.GONE);

        // Rows are recycled, so fillData sets every visibility, text, layout parameter and
        // listener on each bind rather than only when the row differs from its default.
        mAdapter = new BGAAdapterViewAdapter<IntermediaryInDetail>(this,R.layout
                .item_intermediary_2_list) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper) {
                super.setItemChildListener(helper);
                // Registering both follow views routes their taps to onItemChildClick in
                // initListener.
                helper.setItemChildClickListener(R.id.add);
                helper.setItemChildClickListener(R.id.tv_attentioned);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, IntermediaryInDetail model) {
                helper.setText(R.id.tv_spName,model.getHotPushSpShortName());

                TextView acTv = helper.getView(R.id.tv_applied_cnt);
                ShowUtil.setAppliedCount(acTv, model.getHotPushSpTotalSend());

                StarsView starsView = helper.getView(R.id.stars);
                RoundImageView iv = helper.getView(R.id.iv_intermediary_logo);

                starsView.setStarsCnt(model.getHotPushSpRateIndex());

                TextView add = helper.getView(R.id.add);
                RelativeLayout canAdd = helper.getView(R.id.tv_attentioned);
                TextView distanceTextView = helper.getView(R.id.tv_distance);
                View view_dis_line = helper.getView(R.id.view_dis_line);
                ImageView iconM = helper.getView(R.id.iv_dm);

                ImageLoader.load(FactoryPopListActivity.this, model.getSpLogo(), iv);
                // Exactly one of the two views is visible: status 1 shows the followed marker, any
                // other value shows the add button.
                if (model.getSpAttentionSts() == 1) {
                    add.setVisibility(View.GONE);
                    canAdd.setVisibility(View.VISIBLE);
                } else {
                    add.setVisibility(View.VISIBLE);
                    canAdd.setVisibility(View.GONE);
                }

                // The distance block is hidden only when there is neither a distance nor an
                // address; for example distance 0 with an address still shows the address alone.
                if (model.getDistance() <= 0 && TextUtils.isEmpty(model.getAddress())) {
                    distanceTextView.setVisibility(View.GONE);
                    view_dis_line.setVisibility(View.GONE);
                    iconM.setVisibility(View.GONE);
                } else {
                    distanceTextView.setVisibility(View.VISIBLE);
                    view_dis_line.setVisibility(View.VISIBLE);
                    iconM.setVisibility(View.VISIBLE);
                }
                // With no positive distance only the address is shown; otherwise the text is the
                // formatted distance, two spaces, then the address.
                if (model.getDistance() <= 0) {
                    distanceTextView.setText(MessageFormat.format("{0}", model.getAddress()));
                } else {
                    distanceTextView.setText(MessageFormat.format("{0}  {1}",
                            ShowUtil.formatDistance((double) model.getDistance()), model.getAddress()));
                }
                // Passing 0 for both specs measures the text unconstrained before it is laid out.
                distanceTextView.measure(0, 0);
                // Posted so it runs after layout, when getWidth returns the real width; the
                // underline is then as wide as the distance text.
                distanceTextView.post(() -> {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                            .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The underline is 0.5dp high, indented 16dp, 0.5dp below the distance text,
                    // and anchored under tv_distance.
                    layoutParams.height = DensityUtil2.dp2px(WodedagongApp.getInstance(),(float) 0.5);
                    layoutParams.width = distanceTextView.getWidth();
                    layoutParams.leftMargin = DensityUtil2.dp2px(WodedagongApp.getInstance(),16);
                    layoutParams.topMargin = DensityUtil2.dp2px(WodedagongApp.getInstance(),0.5f);
                    view_dis_line.setLayoutParams(layoutParams);
                    ((RelativeLayout.LayoutParams) view_dis_line.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.tv_distance);
                });
                // The listener is set again on each bind, so a recycled row always opens the map
                // for its current model.
                distanceTextView.setOnClickListener(v -> {
                    double lat = model.getLatitude();
                    double lng = model.getLongitude();
                    CommonUtils.openMap(WodedagongApp.getInstance(), lat, lng, model.getAddress() );
                });

            }
        };

        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mSpView.setListener(this);
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The row is read before the switch, so every branch works on the tapped
                // position's data.
                IntermediaryInDetail entity = mAdapter.getItem(position);
                switch (childView.getId()){
                    case R.id.add:
                    case R.id.tv_attentioned:
                        // Both views take the same path; whether this follows or unfollows is
                        // decided later from the row's current status.
                        if(checkNetwork()) payAttentionToIntermediary(position, entity);
                        break;
                    case R.id.iv_govenment_phone:
                        OtherAPPWODAUtils.getPhoneCall(FactoryPopListActivity.this, entity.getSpTelephoneNum());
                }
            }
        });


        // Goes through onBackPressed so the result and RxEventBus posts happen on this button too.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.tv_right2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCHTYPE", 1);
                // Request code 10 reaches the non-2 branch of onActivityResult, which reloads only
                // when needRefresh is set.
                openActivityForResultWithBundle(SearchActivityForDetail.class, 10, bundle);
            }
        });



        mOverlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOverlayLayout.setVisibility(View.GONE);

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,

                                    int position, long id) {

                IntermediaryInDetail entity = mAdapter.getItem(position);

            }

        });
    }

    /**
     * Built once in the static block; the annotation beside it is filled on the first call and
     * then reused.
     */
    private static JoinPoint.StaticPart attentionPointcut;
    private static Annotation blackListAnnotation;

    static {
        Factory factory = new Factory("FactoryPopListActivity.java", FactoryPopListActivity.class);
        // The method signature gives modifiers "2", which is Modifier.PRIVATE, then the declaring
        // type, parameter types and names, and return type void.
        attentionPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "payAttentionToIntermediary", "com.brideza.mydagong.mywork.function.factoryDetail.FactoryPopListActivity", "int:com.brideza.mydagong.mywork.entity.IntermediaryInDetail", "position:entity", "", "void"), 0);
    }

    /**
     * Goes through BlackAspect; PopListInvoker runs doIntermediaryItemAction when the aspect lets
     * it through.
     */
    @BlackList
    private void payAttentionToIntermediary(int position, IntermediaryInDetail entity) {
        try {
            // The activity is passed as both this and target, followed by the boxed position and
            // the entity.
            JoinPoint joinPoint = Factory.makeJP(attentionPointcut, this, this, Conversions.intObject(position), entity);
            // Wraps the activity, position, entity and join point, in the order
            // doIntermediaryItemAction takes them, so the aspect can proceed with them.
            ProceedingJoinPoint proceedingJoinPoint = new PopListInvoker(new Object[]{this, Conversions.intObject(position), entity, joinPoint}).linkClosureAndJoinPoint(69648);
            // The reflective lookup runs only while the cache is empty; later calls reuse the
            // stored annotation.
            if (blackListAnnotation == null) {
                blackListAnnotation = FactoryPopListActivity.class.getDeclaredMethod("payAttentionToIntermediary", int.class, IntermediaryInDetail.class).getAnnotation(BlackList.class);
            }
            // The aspect decides whether the wrapped call proceeds; when it does not, this method
            // returns without any effect.
            BlackAspect.aspectOf().doBlackListMethod(proceedingJoinPoint, (BlackList) blackListAnnotation);
        } catch (Throwable throwable) {
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the erased type parameter lets a checked Throwable escape unchecked; the
     * RuntimeException return type only lets callers write throw rethrow(...), since the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static, so it takes the activity explicitly. If presenter.checkNetwork() is false it saves
     * the position and opens LoginActivity with request code 1; otherwise it asks for location
     * permission if needed, saves the spId and asks the presenter to flip the follow state, for
     * example status 0 gives true (follow) and status 1 gives false (unfollow).
     */
    static void doIntermediaryItemAction(FactoryPopListActivity activity, int position, IntermediaryInDetail entity, JoinPoint joinPoint) {

        boolean isLogin = activity.presenter.checkNetwork();
        if(!isLogin){
            activity.mPendingPosition = position;
            activity.openActivityForResult(LoginActivity.class,1);
        }else {
            activity.requestPermissions();

            activity.mPendingAttentionSpId = entity.getSpId();

            activity.presenter.setFollowStateWithMessage(entity.getSpId(),
                    (entity.getSpAttentionSts() == 1) ? false : true,
                    entity.getHotPushSpShortName());
        }
    }


    @Override
    public void initData() {
        loadData(true);
    }

    /**
     * showProgress is true from initData and false from onRefresh, where the pull header already
     * shows progress.
     */
    private void loadData(boolean showProgress){

        // Once the flag is written as 1 this branch no longer runs, so the overlay stays hidden on
        // later loads.
        if(PrefsUtil.getInt("LIST_1_F")==0){
            PrefsUtil.putInt("LIST_1_F",1);
            mOverlayLayout.setVisibility(View.VISIBLE);
        }
        if(checkNetwork()){
            mProgressView.showContent();
            if (showProgress) {
                showLoading();
            }
            presenter.loadRecruitList(attEntId, 1, 1);
        }else {
            // The retry calls initData, so a retry always shows the loading indicator.
            mProgressView.showStateByCode(500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only type 2 matters, and it only marks the list; the reload waits for the next
        // onActivityResult outside request code 2.
        if(event.type == 2){
            needRefresh = true;
        }
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        RxEventBus.getInstance().post(4, 1);
        // Posts the whole map, including entries both written and overwritten during this visit,
        // with the key 90017.
        RxEventBus.getInstance().post(90017, mAttentionStatusMap);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. After the rows go to AttentionUtil.applyDetailChanges, every
        // row's status is stored, so the map then covers every loaded spId and not only the
        // toggled ones.
        if(requestCode == 2){
            List<IntermediaryInDetail> list = mAdapter.getData();
            AttentionUtil.applyDetailChanges(list);

            for (IntermediaryInDetail intermediaryInDetail : list) {
                if(intermediaryInDetail.getSpAttentionSts() == 1){
                    mAttentionStatusMap.put(intermediaryInDetail.getSpId(),1);
                }else {
                    mAttentionStatusMap.put(intermediaryInDetail.getSpId(),0);
                }
            }
            mAdapter.notifyDataSetChanged();
        }else {
            // Request codes 1 and 10 land here; the list reloads only once per flagged event.
            if(needRefresh){
                needRefresh = false;
                initData();
            }
        }
    }

    @Override
    public void onFactoryDetailResult(boolean success, String message, int code, FactoryDetailEntity item) {

    }

    @Override
    public void onIntermediaryListResult(boolean success, String message, int code, List<IntermediaryInDetail> list, int totalPages) {
        // Both indicators are stopped first, so neither stays on after a failure or an empty
        // reply.
        mSpView.finishRefresh();
        hideLoading();

        if (!success) {
            // A failed refresh keeps the rows already shown; the empty state appears only when
            // nothing was ever loaded.
            if(mAdapter.getCount() == 0){
                mProgressView.showDefaultEmpty();
            }
            return;
        }

        if(list == null || list.size() == 0){
            if(mAdapter.getCount() == 0){
                mProgressView.showDefaultEmpty();
            }
            return;
        }
        mProgressView.showContent();
        // Replaces the whole row list, matching loadData, which always asks for the same first
        // page.
        mAdapter.setData(list);

    }

    @Override
    public void onVideoImagesResult(boolean success, String message, int code, EntVideoImageRespBean data) {

    }

    @Override
    public void onTodayZpResult(boolean success, String message, int code, TodayZPRespBean resp) {

    }

    @Override
    public void onCollectResult(boolean success, boolean isAttention, String message, int code) {
        hideLoading();
        // The message is shown even when the request failed; only the success path changes state.
        showToast(message);
        if (success) {
            // The spId comes from the one saved in payAttentionToIntermediary, not from an id
            // in the result.
            long lcid = mPendingAttentionSpId;

            if (isAttention) {
                mAttentionStatusMap.put(lcid,1);
            } else {
                mAttentionStatusMap.put(lcid,0);
            }

            List<IntermediaryInDetail> list = mAdapter.getData();
            // Sets the follow state on the row with this spId; the redraw below then swaps its add
            // button and followed marker.
            AttentionUtil.setDetailAttention(list, lcid, isAttention);

            mAdapter.notifyDataSetChanged();

            // Publishes the new state keyed by spId to the app-wide holder, so other screens see
            // it without waiting for the back event.
            AppStateHolder.getInstance().getSecondaryFlags().put(lcid, isAttention);
        }
    }

    @Override
    public void onFollowResult(boolean success, boolean isAttention, String message, int code) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /** Asks for the location permission the store distances need, when it is not granted yet. */
    void requestPermissions() {
        // Asks only while the permission is missing, so once it is granted follows go on without a
        // prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }
}

/*
 * Shows a list of intermediary stores that grows page by page. Pull-to-refresh and load-more both
 * go through loadData, which asks the presenter for items starting at the offset mPage. The
 * presenter answers through showList, which clears rows, adds rows or shows an empty state. mPage
 * and mEntities are the state shared between request and answer, so a refresh resets mPage to 0
 * and the old rows go only when the answer arrives. initListener relies on views and the presenter
 * assigned in onCreate, initView and initPresenter. An add button either toggles an animated popup
 * or dials a phone number, and leaving reports RESULT_OK plus an RxEventBus post.
 */
package com.brideza.mydagong.mywork.function.intermediarylist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.function.findjob.IntermediaryListAdapter2;
import com.brideza.mydagong.mywork.function.search.SearchActivityForDetail;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.HiddenAnimUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class IntermediaryListActivity extends DgzsBaseActivity<IntermediaryListPresenter>
        implements IntermediaryListView {

    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.progress_view)
    ProgressStateLayout mProgressView;
    private SmartRefreshLayout mRefreshLayout;
    private FrameLayout mTipLayout;
    private IntermediaryListAdapter2 mAdapter;
    private RelativeLayout mPopupLayout;
    private LinearLayout mPopupContent;
    /**
     * True from the moment the posted open runnable runs until the close animation ends, so a tap
     * during the close animation still reads true and starts another close.
     */
    private boolean mPopupShowing;

    // 已加载的条数，作为下一次请求的起始位置
    private int mPage = 0;

    /**
     * Rows shown by mAdapter; showList clears and extends this list in place and then notifies the
     * adapter, and its size becomes the next request offset.
     */
    private ArrayList<IntermediaryEntity> mEntities = new ArrayList<>();
    private ImageView mAddButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intermediary_list);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTipLayout = findViewById(R.id.tip_layout);
        mAddButton = findViewById(R.id.add_button);
        // Binding must come before the setTypeface call below, because mTitleView is assigned only
        // by ButterKnife.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; MessageEvent posts reach onMessageEvent only
        // between the two.
        EventBus.getDefault().register(this);
        mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        presenter = new IntermediaryListPresenterImpl();
        // setView links the presenter back to this activity so its showList and showDetail
        // callbacks land here.
        presenter.setView(this);
    }

    @Override
    public void initView() {
        mPopupLayout = findViewById(R.id.popup_layout);
        mPopupContent = findViewById(R.id.popup_content);
        RelativeLayout mPopupScan = findViewById(R.id.popup_scan);
        RelativeLayout mPopupAddPeerDetail = findViewById(R.id.popup_add_peer_detail);
        mTitleView.setText("添加门店");
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mEntities, which showList later changes before calling
        // notifyDataSetChanged on this adapter.
        mAdapter = new IntermediaryListAdapter2(this, mEntities);
        mListView.setAdapter(mAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(WodedagongApp.getInstance(),
                DividerItemDecoration.VERTICAL);
        // If the divider drawable can't be loaded, requireNonNull throws, the exception is printed
        // and the list runs without a divider.
        try {
            divider.setDrawable(Objects.requireNonNull
                    (ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.dgzs_gray_line)));
            mListView.addItemDecoration(divider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动画收起popup，结束后隐藏并标记为未展示
     */
    private void hidePopup() {
        HiddenAnimUtils.animateClose(mPopupContent, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPopupLayout.setVisibility(View.GONE);
                mPopupShowing = false;
            }
        });
    }

    /**
     * 判断如果已经展示，则隐藏popup
     */
    private void hidePopupIfShowing() {
        if (mPopupShowing) {
            hidePopup();
        }
    }

    @Override
    public void initListener() {

        // The background reflects presenter.checkNetwork() once, when listeners are set up, and
        // this class does not update it later.
        updateAddButton();
        mPopupLayout.setOnClickListener(view -> hidePopupIfShowing());
        mAddButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup toggles only when checkNetwork() passes and the stored broker info has
                // a non-empty mobile; every other case dials the R.string.phone number.
                if (presenter.checkNetwork()) {
                    BrokerDisInfo brokerDisInfo = PersistenceUtil.getBrokerInfo();
                    if (brokerDisInfo != null && !TextUtils.isEmpty(brokerDisInfo.getMobile())) {
                        if (mPopupShowing) {
                            hidePopup();
                        } else {
                            // The open is posted to the content view's queue, so mPopupShowing
                            // turns true only when the runnable runs, and a tap before then still
                            // sees false.
                            mPopupContent.post(() -> {
                                mPopupLayout.setVisibility(View.VISIBLE);
                                HiddenAnimUtils.animateOpen(IntermediaryListActivity.this, mPopupContent, 150, 200);
                                mPopupShowing = true;
                            });
                        }
                    } else {
                        CommonUtils.dialPhone(IntermediaryListActivity.this, getString(R.string.phone));
                    }

                } else {
                    CommonUtils.dialPhone(IntermediaryListActivity.this, getString(R.string.phone));
                }
            }
        });
        findViewById(R.id.back_button).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.edit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("SEARCHTYPE", 2);
                // Opens the search screen with SEARCHTYPE 2 for a result under request code 9.
                openActivityForResultWithBundle(SearchActivityForDetail.class, 9, b);
            }
        });

        mTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipLayout.setVisibility(View.GONE);
            }
        });
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps mPage, so the request starts after the rows already shown; with
                // 20 rows loaded this calls loadPage(20, 0).
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the offset makes showList clear the old rows when the fresh answer
                // comes back.
                mPage = 0;
                loadData();
            }
        });
    }

    /**
     * Type 0 is always passed, so the presenter never takes its local slice branch from this
     * screen.
     */
    private void loadData() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mProgressView.showContent();
            presenter.loadPage(mPage, 0);
        } else {
            // No answer will come on the offline path to stop the indicators, so both are finished
            // here; the state view shown with code 500 retries through initData.
            mRefreshLayout.finishLoadMore(0);
            mRefreshLayout.finishRefresh(0);
            mProgressView.showStateByCode(500, v -> initData());
        }
    }

    @Override
    public void initData() {
        showLoading();
        // When the stored LIST_2_F value reads 0 it is set to 1 and the tip is hidden; after that
        // this step does nothing and the tip stays as the layout and its tap handler leave it.
        if (PrefsUtil.getInt("LIST_2_F") == 0) {
            PrefsUtil.putInt("LIST_2_F", 1);
            mTipLayout.setVisibility(View.GONE);
        }
        loadData();
    }

    /**
     * Runs on the main thread for MessageEvent posts while registered; type 2 reaches the branch
     * below, which takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2) {

        }
    }

    private void updateAddButton() {
        if (presenter.checkNetwork()) {
            mAddButton.setBackgroundResource(R.drawable.home_shop);
        } else {
            mAddButton.setBackgroundResource(R.drawable.home_tel_et_blue);
        }
    }

    @Override
    public void showList(boolean isSuccess, String msg, int code, List<IntermediaryEntity> list, int
            type, int totalPageCnt) {
        hideLoading();
        // Both indicators are finished on every answer, success or failure, since either refresh
        // or load-more may have started the request.
        mRefreshLayout.finishLoadMore(0);
        mRefreshLayout.finishRefresh(0);
        // An offset of 0 means a first load or a refresh, so the old rows are dropped before the
        // new ones are added.
        if (mPage == 0) {
            mEntities.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (isSuccess) {
            if (list != null && !list.isEmpty()) {
                mEntities.addAll(list);
                // The offset becomes the total row count, e.g. 10 rows plus a page of 10 gives
                // mPage 20 for the next load-more.
                mPage = mEntities.size();
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page shows the empty state only at offset 0; at later offsets the shown
                // rows stay and loading just stops.
                if (mPage == 0) {
                    mProgressView.showEmptyWithButton(R.drawable.dgzs_emgty_3, "宝宝，这里空空如也呐", "刷新一下", new DebouncedClickListener(100) {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The empty-state button posts sticky code 90023 with value 2 on
                            // RxEventBus rather than calling loadData directly.
                            RxEventBus.getInstance().postSticky(90023, 2);
                        }
                    });
                }
            }
        } else {
            if (mPage == 0) {
                mProgressView.showEmptyWithButton(R.drawable.dgzs_emgty_3, "宝宝，这里空空如也呐", "刷新一下", new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        RxEventBus.getInstance().postSticky(90023, 2);
                    }
                });
            }
            // The toast shows on every failure, including load-more, where the existing rows stay.
            showToast("宝宝，这里空空如也呐 等会再刷新一下吧");
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // totalPageCnt is logged on every answer, so failures and empty answers log 0.
            jsonObject.put("hubSize", totalPageCnt);
            AnalyticsEvents.logEvent(AnalyticsEvents.addStoreListLoad, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDetail(boolean isSuccess, String msg, int code, IntermediaryDetailEntity entity) {
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed() finishes the activity, or it would
        // not reach the caller; code 4 with 1 is posted on RxEventBus first.
        setResult(RESULT_OK);
        RxEventBus.getInstance().post(4, 1);
        super.onBackPressed();
    }
}

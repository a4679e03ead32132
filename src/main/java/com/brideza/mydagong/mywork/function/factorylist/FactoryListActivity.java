/*
 * Shows a pull-to-refresh, offset-paged list of factories whose order is chosen by a radio group.
 * A filter panel opens only when the network check passes and a broker mobile is stored; otherwise
 * a consultation number is dialled. loadFactories hands the current offset and sort type to the
 * presenter. Results come back in showFactories, which clears the list for offset 0, appends for
 * any other offset and advances the offset to the list size. Changing the sort, the retry state
 * and refresh all restart from offset 0, and leaving the screen sets RESULT_OK and posts an
 * RxEventBus event.
 */
package com.brideza.mydagong.mywork.function.factorylist;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.function.attention.FactoryListAdapter2;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FactoryListActivity extends DgzsBaseActivity<FactoryListPresenter> implements FactoryListView {

    @BindView(R.id.toolbar)
    Toolbar mCommonToolbar;

    @BindView(R.id.title)
    TextView mTitleView;

    /**
     * Found by findViewById rather than bound; its background reflects the network check and its
     * click toggles the filter panel.
     */
    private ImageView filterButton;
    @BindView(R.id.rv_factories)
    RecyclerView mListView;
    private SmartRefreshLayout refreshLayout;
    @BindView(R.id.factories_progressStateView)
    ProgressStateLayout mProgressView;
    //接下来是筛选组件
    private FrameLayout tipLayout;
    /**
     * filterPanel is the whole overlay and also serves as the tap-outside area that closes it;
     * filterContent is the part animated open and shut.
     */
    private RelativeLayout filterPanel;
    private LinearLayout filterContent;
    /**
     * Set true as soon as the open runs and false only when the close animation ends.
     */
    private boolean filterPanelOpen;
    @BindView(R.id.rbtn_by_score)
    RadioButton mByScoreRadioButton;
    @BindView(R.id.rbtn_by_distance)
    RadioButton mByDistanceRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup mSortByRadioGroup;

    /**
     * This is an item offset, not a page number: 0 means a first load, and after each non-empty
     * reply it becomes the number of factories held, so after a first reply of 20 rows, load-more
     * asks for rows starting at 20.
     */
    private int pageIndex = 0;
    /**
     * Set to 0, 1 or 2 by the radio group and passed unchanged to the presenter.
     */
    private int sortType;

    //适配器
    private FactoryListAdapter2 adapter;
    /**
     * The same instance is shared with the adapter and is cleared or appended in place, so
     * notifyDataSetChanged is enough.
     */
    private ArrayList<FactoryEntity> factories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_list);

        tipLayout = findViewById(R.id.tip_add_list);
        // ButterKnife.bind fills the @BindView fields; the other views are looked up by hand
        // before and after it.
        ButterKnife.bind(this);
        filterPanel = findViewById(R.id.rl_filter);
        filterContent = findViewById(R.id.ll_filter_content);
        RelativeLayout factorySearchLayout = findViewById(R.id.du_factory_search_layout);
        RelativeLayout backLayout = findViewById(R.id.back_layout);
        mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        filterButton = findViewById(R.id.search_icon);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
    }

    @Override
    public void initPresenter() {
        // updateFilterIcon and the filter click call into this presenter.
        presenter = new FactoryListPresenter2();
        presenter.setView(this);
        sortType = 0; //默认按评分排序
    }


    @Override
    public void initView() {
        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FactoryListAdapter2(this, factories);
        mListView.setAdapter(adapter);

        mTitleView.setText("添加企业");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more reuses the current offset, while refresh resets it to 0 so that showFactories
        // replaces the list instead of appending.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadFactories();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                loadFactories();
            }
        });
        // If the divider drawable is missing, requireNonNull throws and the catch leaves the list
        // without a divider.
        final DividerItemDecoration decor = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        try {
            decor.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.divider_list)));
            mListView.addItemDecoration(decor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initListener() {

        filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonUtils.dialPhone(getApplicationContext(), getString(R.string.consultation_number));
            }
        });
        updateFilterIcon();
        findViewById(R.id.back_image).setOnClickListener(v -> onBackPressed());
        // Opens the search screen for a result, with request code 10 and SEARCHTYPE 1.
        findViewById(R.id.search_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCHTYPE", 1);
                openActivityForResultWithBundle(SearchActivityForDetail.class, 10, bundle);

            }
        });
        // A tap on the panel backdrop closes it.
        filterPanel.setOnClickListener(v -> closeFilterPanelIfOpen());
        filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The panel opens only when the network check passes and a broker with a non-empty
                // mobile is stored; in every other case the consultation number is dialled.
                if (!presenter.checkNetwork()) {
                    CommonUtils.dialPhone(FactoryListActivity.this, getString(R.string.consultation_number));
                    return;
                }
                BrokerDisInfo b = PersistenceUtil.getBrokerInfo();
                if (b == null || TextUtils.isEmpty(b.getMobile())) {
                    CommonUtils.dialPhone(FactoryListActivity.this, getString(R.string.consultation_number));
                } else if (filterPanelOpen) {
                    closeFilterPanel();
                } else {
                    // The open step is posted to filterContent's queue and sets the flag there; a
                    // tap during the close animation, while the flag is still true, starts another
                    // close.
                    filterContent.post(() -> {
                        filterPanel.setVisibility(View.VISIBLE);
                        HiddenAnimUtils.animateOpen(FactoryListActivity.this, filterContent, 150, 200);
                        filterPanelOpen = true;
                    });
                }
            }
        });


        mSortByRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The old sort is captured before the switch so the analytics event carries both
                // values; an unknown id keeps the old value, giving equal oldSort and newSort.
                JSONObject sortJson = new JSONObject();
                try {
                    sortJson.put("oldSort", sortType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (i) {
                    case R.id.rbtn_by_score:
                        sortType = 0;
                        break;
                    case R.id.rbtn_by_distance:
                        sortType = 1;
                        break;
                    case R.id.rbtn_by_factory_num:
                        sortType = 2;
                        break;

                    default:
                        break;
                }
                try {
                    sortJson.put("newSort", sortType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsEvents.logEvent(AnalyticsEvents.addFactoryListSort, sortJson);

                // initData restarts from offset 0, so the list is replaced in the new order.
                initData();

            }
        });

        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Chooses filter_on or filter_off from the presenter's network check when initListener runs;
     * this class never refreshes it afterwards.
     */
    private void updateFilterIcon() {
        filterButton.setBackgroundResource(presenter.checkNetwork() ? R.mipmap.filter_on : R.mipmap.filter_off);
    }


    @Override
    public void initData() {
        pageIndex = 0;
        // The tip is shown only while the stored LIST_1_F value is 0, and the value is set to 1 at
        // once so later visits skip it.
        if (PrefsUtil.getInt("LIST_1_F") == 0) {
            PrefsUtil.putInt("LIST_1_F", 1);
            tipLayout.setVisibility(View.VISIBLE);
        }
        showLoading();
        loadFactories();
    }


    /*
     加载厂家数据
     */
    private void loadFactories() {
        // Without a network the progress layout shows the state for code 500, and its retry click
        // runs initData from offset 0.
        if (checkNetwork()) {
            mProgressView.showContent();
            presenter.requestFactories(pageIndex, sortType);
        } else {
            mProgressView.showStateByCode(500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }


    private void closeFilterPanel() {
        HiddenAnimUtils.animateClose(filterContent, 300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                filterPanel.setVisibility(View.GONE);
                filterPanelOpen = false;
            }
        });
    }

    private void closeFilterPanelIfOpen() {
        if (filterPanelOpen) {
            closeFilterPanel();
        }
    }


    //展示厂家数据
    @Override
    public void showFactories(boolean isSuccess, String errMsg, int errCode, List<FactoryEntity> factoryList, int factoryListSize) {
        // Both refresh and load-more are finished with no delay, whichever one started this load.
        hideLoading();
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
        // pageIndex still holds the offset that was requested, so 0 means this reply replaces the
        // list, even when the reply has failed.
        if (pageIndex == 0) {
            factories.clear();
            adapter.notifyDataSetChanged();
        }

        if (isSuccess) {
            // An empty successful reply shows the empty state only on the first page; an empty
            // later page leaves the list as it is.
            if (factoryList == null || factoryList.isEmpty()) {

                if (pageIndex == 0) {
                    mProgressView.showEmptyWithButton(R.mipmap.empty_attention, "宝宝，这里空空如也呐", "刷新一下", new DebouncedClickListener(100) {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            RxEventBus.getInstance().postSticky(90023, 2);
                        }
                    });
                }
            } else {
                factories.addAll(factoryList);
                // The offset becomes the total held, so 20 rows plus 20 more gives 40 for the next
                // load-more.
                pageIndex = factories.size();
                adapter.notifyDataSetChanged();
            }
        } else {
            // A failed reply shows the empty state on the first page and a toast on every page.
            if (pageIndex == 0) {
                mProgressView.showEmptyWithButton(R.mipmap.empty_attention, "宝宝，这里空空如也呐", "刷新一下", new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        RxEventBus.getInstance().postSticky(90023, 2);
                    }
                });
            }
            showToast("宝宝，这里空空如也呐 等会再刷新一下吧");
        }
        // The count the presenter reports is logged for every reply, successful or not.
        try {
            JSONObject entJson = new JSONObject();
            entJson.put("entSize", factoryListSize);
            AnalyticsEvents.logEvent(AnalyticsEvents.addFactoryListLoad, entJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the back image end here, so the caller gets RESULT_OK and the
        // event is posted before super finishes the activity.
        setResult(RESULT_OK);
        RxEventBus.getInstance().post(4, 1);

        super.onBackPressed();
    }


}

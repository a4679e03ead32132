/*
 * Shows the stored broker (name, phone and store) with a QR code of its store ID, and a
 * pull-to-refresh list of intermediaries loaded through IntermediaryListPresenter. onCreate binds
 * views and sets click handlers, initListener wires refresh, load-more and an event-bus reload,
 * and initData asks the presenter for a page and calls payOrUnPayAttention for the store. showList
 * and showDetail receive the results. pageIndex is the shared state: 0 means first page, and after
 * each success it becomes the number of loaded items.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.app.base.commonutils.DensityUtil2;
import com.common.app.base.commonwidget.DebouncedClickListener;
import com.google.zxing.encoding.QRCodeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.function.findjob.IntermediaryListAdapter3;
import com.brideza.mydagong.mywork.function.intermediarylist.IntermediaryListPresenter;
import com.brideza.mydagong.mywork.function.intermediarylist.IntermediaryListView;
import com.brideza.mydagong.mywork.function.intermediarylist.IntermediaryListPresenterImpl;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.widget.CircleImageView;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

public class MyAgentActivity   extends DgzsBaseActivity<IntermediaryListPresenter> implements IntermediaryListView {


  
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; it is cleared on a first-page success and appended to
     * on later pages, so the adapter is notified after each change.
     */
    ArrayList<IntermediaryEntity> agentList = new ArrayList<>();
    private IntermediaryListAdapter3 adapter;
    /**
     * Set only by a successful showDetail; the location click opens a map only while this is
     * non-null.
     */
    private IntermediaryDetailEntity    detailEntity;
    /**
     * Last message passed to showDetail, empty until then; the location click toasts it while
     * detailEntity is null.
     */
    private String                      errorMessage="";
    private ImageView backButton;

    @BindView(R.id.broker_name)
    TextView brokerName;
    @BindView(R.id.touxiang)
    CircleImageView touxiang;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.call)
    LinearLayout call;
    private BrokerDisInfo brokerInfo;
    /**
     * Kept so that a long press saves the same bitmap that is shown.
     */
    private Bitmap        qrBitmap;
    private ImageView     qrImage;
    /**
     * Offset passed to presenter.loadPage: 0 asks for the first page, and after a success it is
     * set to agentList.size(), so 20 loaded rows make the next load-more start at 20.
     */
    private int           pageIndex;

    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.progressView)
    ProgressStateLayout progressView;
    private LinearLayoutManager layoutManager;
    /**
     * Reload subscription created in initListener; it is unsubscribed in onDestroy so that bus
     * events stop reaching a finished activity.
     */
    private Subscription reloadSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agent);
        ButterKnife.bind(this);//绑定黄油刀
        // The same broker object fills the header and supplies the store ID for the QR code and
        // for initData.
        brokerInfo = PersistenceUtil.getBrokerInfo();
        brokerName.setText(brokerInfo.getName());
        mobile.setText(brokerInfo.getMobile());
        location.setText(brokerInfo.getStoreName());
        location.setOnClickListener(view -> {
            if (detailEntity != null) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myAgentMap, null);
                double latitude  = detailEntity.getLatitude();
                double longitude = detailEntity.getLongitude();
                // With the permission flag set, the map opens with coordinates plus address;
                // otherwise it opens by address alone.
                if (AppStateHolder.getInstance().isPermissionGranted()) {
                    CommonUtils.openMap(this, latitude, longitude, detailEntity.getAddress());
                } else {
                    CommonUtils.openBaiduMapByAddress(detailEntity.getAddress(), this);
                }
            } else {
                // Concatenating with "" makes a null message show as the text "null".
                Toast.makeText(this, "" + errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
        // Calls the broker's mobile, or the default_broker_tel string when there is no broker or
        // the mobile is empty.
        call.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myAgentCall, null);
                if (brokerInfo==null||TextUtils.isEmpty(brokerInfo.getMobile())){
                    OtherAPPWODAUtils.getPhoneCall(getApplicationContext(),getString(R.string.default_broker_tel));
                }else {
                    OtherAPPWODAUtils.getPhoneCall(getApplicationContext(), brokerInfo.getMobile());
                }


            }
        });
        // Must run after brokerInfo is set, because the QR text is the store ID.
        showQrCode();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(view -> {
            finish();

        });
        recyclerView = findViewById(R.id.my_agent_recycleview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        adapter = new IntermediaryListAdapter3(this, agentList);
        recyclerView.setAdapter(adapter);


        srlRefresh.setRefreshHeader(new ClassicsHeader(WodedagongApp.getInstance()));
        srlRefresh.setRefreshFooter(new ClassicsFooter(WodedagongApp.getInstance()));//设置头尾

        DividerItemDecoration newWeatherIndicator = new DividerItemDecoration(WodedagongApp.getInstance(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the line drawable is missing; the catch then leaves the list
        // without dividers instead of ending onCreate with an exception.
        try {
            newWeatherIndicator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(WodedagongApp.getInstance(), R.drawable.line)));
            //修改分割线
            recyclerView.addItemDecoration(newWeatherIndicator);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Encodes the store ID as text into a square QR bitmap of 170dp per side (converted to
     * pixels). A long press saves it through ImageLoader, and returning false leaves the long
     * press unconsumed.
     */
    private void showQrCode() {
        qrImage = findViewById(R.id.qr_image);
        qrBitmap = QRCodeUtil.createQRImage(brokerInfo.getStoreID() + "", DensityUtil2.dp2px(this, 170), DensityUtil2.dp2px(this, 170), null);
        qrImage.setImageBitmap(qrBitmap);
        qrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myAgentQrcode, null);
                ImageLoader.saveBitmap(MyAgentActivity.this,qrBitmap);
                return false;
            }
        });
    }

    /**
     * 创建Presenter
     */
    @Override
    public void initPresenter() {
        // Presenter results come back through this activity's showList and showDetail.
        presenter = new IntermediaryListPresenterImpl();
        presenter.setView(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Load-more keeps pageIndex, so the next page starts after the loaded rows; refresh resets
        // it to 0, so showList replaces the rows.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载 下一页
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                pageIndex = 0;
                initData();
            }
        });
        // Event 90015 triggers the same reset-and-reload as a pull refresh.
        reloadSubscription = RxEventBus.getInstance()
            .observe(90015)
            .subscribe(integer -> {
                pageIndex = 0;
                initData();
            }, Throwable::printStackTrace);
    }

    @Override
    public void initData() {
        if (checkNetwork()) {//检查网络
            progressView.showContent();//显示正常页面
            presenter.loadPage(pageIndex, 0);//加载数据
            presenter.payOrUnPayAttention(brokerInfo.getStoreID(),false);
        } else {
            // Offline: shows state 500 with a retry that calls initData again; pageIndex is
            // unchanged, so the retry asks for the same offset.
            progressView.showStateByCode(500,
                v -> initData()
            );// 显示断网结面，并设置重新加载事件
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reloadSubscription != null) {
            reloadSubscription.unsubscribe();
        }
    }


    /**
     * 显示列表
     *
     * @param isSuccess    是否成功
     * @param errorMessage 错误信息
     * @param errorCode    错误码
     * @param list         数据
     * @param loadType     加载类型
     * @param totalPageCnt 总的页数
     */
    @Override
    public void showList(boolean isSuccess, String errorMessage, int errorCode, List<IntermediaryEntity> list, int loadType, int totalPageCnt) {
        // Both indicators are finished, because either a refresh or a load-more may have started
        // this load.
        srlRefresh.finishRefresh(0);
        srlRefresh.finishLoadMore(0);
        hideLoading();
        if (isSuccess) {
            // pageIndex 0 means a refresh or first load, so old rows are replaced rather than
            // appended.
            if (pageIndex == 0) {
                agentList.clear();
            }
            if (list != null && !list.isEmpty()) {
                agentList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // The next offset equals the rows held: two pages of 15 give 15, then 30. An empty
            // first load leaves 0 and shows the retry view below.
            pageIndex = agentList.size();
            if (pageIndex == 0) {
                progressView.showErrorWithMessage("刷新一下", new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        pageIndex = 0;
                        initData();
                    }
                });
            }
        } else {
            // On failure, only an empty first load replaces the list with the retry view; a failed
            // load-more keeps the rows and only toasts.
            if (pageIndex == 0) {
                progressView.showErrorWithMessage("刷新一下", new DebouncedClickListener(100) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        pageIndex = 0;
                        initData();
                    }
                });
            }
            showToast(errorMessage);
        }

    }

    /**
     * 显示机构详情信息
     *
     * @param isSuccess    是否成功
     * @param errorMessage 错误信息
     * @param errorCode    错误码
     * @param entity       数据
     */
    @Override
    public void showDetail(boolean isSuccess, String errorMessage, int errorCode, IntermediaryDetailEntity entity) {
        hideLoading();
        // Stored even on success, so the location click shows the latest message.
        this.errorMessage = errorMessage;
        if (isSuccess) {
            detailEntity = entity;
        } else {
            Toast.makeText(this, "" + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }


}

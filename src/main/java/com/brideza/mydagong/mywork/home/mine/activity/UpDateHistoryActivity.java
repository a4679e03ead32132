/*
 * Shows an upload-history screen. When initializeViewsAndData runs, it sets up the toolbar with a
 * back action and a fixed title, then fills a vertical list through UpDateHistoryAdapter.
 * UpDateHistoryActivity_ViewBinding assigns the view fields from the layout that
 * provideLayoutResourceID returns, and createPresenter supplies the presenter. Tapping any row
 * opens the "/REUPDATE/PIC" route through ARouter, whichever position was tapped.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.adapter.UpDateHistoryAdapter;
import com.brideza.mydagong.mywork.home.mine.presenter.UpDateHistoryPresenter;
import com.brideza.mydagong.mywork.home.mine.view.UpDateHistoryView;

import java.util.ArrayList;
import java.util.List;

public class UpDateHistoryActivity extends BaseMvpActivity<UpDateHistoryView, UpDateHistoryPresenter> implements UpDateHistoryView {
    /**
     * These bound fields are public because the binding class in the same package writes them
     * directly. Each R.id here must exist in activity_up_date_history, and unbind sets all of them
     * back to null.
     */
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.contentRecycleView)
    public RecyclerView mContentRecycleView;
    @BindView(R.id.tv_nodata)
    public TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    public LinearLayout mLlNodata;
    @BindView(R.id.nscrollview)
    public NestedScrollView mNscrollview;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public UpDateHistoryPresenter createPresenter() {
        return new UpDateHistoryPresenter();
    }

    /**
     * Runs before the list is built, and provideToolbar is called ahead of the two
     * getToolbarHelper calls that add the back action and the title.
     */
    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("上传记录");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initContentAdapter();
    }

    private void initContentAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRecycleView.setLayoutManager(layoutManager);
        // The adapter gets ten strings, "i0" to "i9". The click handler below uses neither the
        // text nor the position of a row.
        List<String> listItems = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            listItems.add("i" + i);
        }
        UpDateHistoryAdapter historyAdapter = new UpDateHistoryAdapter(listItems);
        mContentRecycleView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/REUPDATE/PIC").navigation();
        });
    }


    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_up_date_history;
    }
}

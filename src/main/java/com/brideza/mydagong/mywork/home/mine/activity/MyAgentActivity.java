/*
 * Shows the user's broker: on start it sets up the toolbar and asks BrokerInfo for the broker's
 * details, passing this activity as the listener that receives the answer. A success answer fills
 * the name and phone text views. The shared click handler dials either a fixed service number or
 * whatever phone text is currently shown. Views and click routing are attached through the Butter
 * Knife @BindView and @OnClick annotations.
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
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.utils.AppUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.common.http.BrokerInfo;
import com.brideza.mydagong.mywork.home.mine.adapter.MyAgentAdapter;
import com.brideza.mydagong.mywork.home.mine.presenter.MyAgentPresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyAgentView;
import com.brideza.networklib.pojo.zxzp.res.BrokerInfoRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BrokerInfoListener so that BrokerInfo can report back through getBrokerinfoSuccess
 * and getBrokerinfoFaild.
 */
public class MyAgentActivity extends BaseMvpActivity<MyAgentView, MyAgentPresenter> implements MyAgentView, BrokerInfo.BrokerInfoListener {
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
    @BindView(R.id.iv_avtar)
    public YLCircleImageView mIvAvtar;
    @BindView(R.id.tv_broker_name)
    public TextView mTvBrokerName;
    @BindView(R.id.tv_broker_mobile)
    public TextView mTvBrokerMobile;
    @BindView(R.id.ll_callphone)
    public LinearLayout mLlCallphone;
    @BindView(R.id.contentRecycleView)
    public RecyclerView mContentRecycleView;
    @BindView(R.id.tv_nodata)
    public TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    public LinearLayout mLlNodata;
    @BindView(R.id.nscrollview)
    public NestedScrollView mNscrollview;
    @BindView(R.id.namelistRefreshLayout)
    public SmartRefreshLayout mNamelistRefreshLayout;
    /**
     * Bound for its click only; onBindClick dials the fixed number when it is tapped.
     */
    @BindView(R.id.ll_call)
    public LinearLayout ll_call;

    @Override
    public MyAgentPresenter createPresenter() {
        return new MyAgentPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_my_agent;
    }


    /**
     * Gives the screen a back button and its title; provideToolbar is called before the helper
     * methods.
     */
    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("我的经纪人");
    }

    @Override
    protected void initializeViewsAndData() {
        // The toolbar is set up before the broker request is sent, so the title shows while the
        // request is pending.
        initToolBar();
        //获取经纪人信息
        BrokerInfo.getBrokerInfo(this);

    }

    /**
     * Sets up a vertical list with placeholder rows; the item click listener it installs has an
     * empty body.
     */
    private void initContentAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mContentRecycleView.setLayoutManager(manager);

        List<String> data = new ArrayList<>();
        // Produces ten strings, "i0" through "i9".
        for (int i = 0; i < 10; i++) {
            data.add("i" + i);
        }
        MyAgentAdapter adapter = new MyAgentAdapter(data);

        mContentRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public void getBrokerinfoSuccess(BrokerInfoRes res) {
        // The phone text set here is later read back by the ll_callphone click, so the dialed
        // number is whatever this view shows.
        mTvBrokerName.setText(res.getBrokerName());
        mTvBrokerMobile.setText(res.getBrokerPhone());
    }

    /**
     * On failure the views keep their layout text, and the call button dials that text.
     */
    @Override
    public void getBrokerinfoFaild(String error) {

    }

    /**
     * One handler serves three views, chosen by view id; a tap on the avatar falls into a case
     * that does nothing.
     */
    @OnClick({R.id.iv_avtar, R.id.ll_callphone,R.id.ll_call})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avtar:
                break;
            case R.id.ll_call:
                AppUtils.copyPhoneToDial(this, "4000000000");
                break;
            case R.id.ll_callphone:
                // Reads the number from the view rather than from the response, so before a
                // success answer this is the layout's initial text.
                AppUtils.copyPhoneToDial(this, mTvBrokerMobile.getText().toString());
                break;
        }
    }
}

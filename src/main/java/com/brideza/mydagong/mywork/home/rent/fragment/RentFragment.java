/*
 * Shows the rent tab. The ButterKnife binding fills the public fields with the layout's search
 * bar, list, empty-state and refresh views, and initialize then relabels the search button. The
 * fragment acts as its own view and is paired with a new RentFragmentPresenter. Its fetch and
 * click hooks have empty bodies, so the fragment loads no data and handles no clicks itself.
 */
package com.brideza.mydagong.mywork.home.rent.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.rent.presenter.RentFragmentPresenter;
import com.brideza.mydagong.mywork.home.rent.view.RentFragmentView;

/**
 * 功能描述：租房
 */
public class RentFragment extends BaseMvpFragment<RentFragmentView, RentFragmentPresenter> implements RentFragmentView {


    /**
     * These fields cannot be private because RentFragment_ViewBinding assigns each one directly
     * from outside the class; they are null before binding and after unbind.
     */
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.tv_choise_addr)
    public TextView mTvChoiseAddr;
    @BindView(R.id.ll_choise_addr)
    public LinearLayout mLlChoiseAddr;
    @BindView(R.id.imgSearch)
    public ImageView mImgSearch;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.clearEdit)
    public ImageView mClearEdit;
    @BindView(R.id.rlSearch)
    public RelativeLayout mRlSearch;
    @BindView(R.id.bt_search)
    public TextView mBtSearch;
    @BindView(R.id.recycleview)
    public RecyclerView mRecycleview;
    @BindView(R.id.tv_nodata)
    public TextView mTvNodata;
    @BindView(R.id.ll_nodata)
    public LinearLayout mLlNodata;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_main)
    public LinearLayout mRlMain;


    @Override
    protected void initialize() {
        // This dereferences mBtSearch, so the view binding must have run before initialize is
        // called; the label is inline text rather than a string resource.
        mBtSearch.setText("租房");
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_zx_rent;
    }

    @Override
    protected boolean forceFetchData() {
        // Answers false to the base class's forced-fetch query.
        return false;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    public RentFragmentPresenter createPresenter() {
        return new RentFragmentPresenter();
    }
}

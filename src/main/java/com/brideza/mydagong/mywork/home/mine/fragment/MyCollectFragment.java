/*
 * Shows one tab of collected items, picking the row adapter from an int type passed in the
 * fragment's arguments. The int constructor stores the type, and initialize reads it back before
 * it builds the list. The list is then filled with ten generated strings. The view callbacks for
 * the collected-work result and for failure are empty, and so is fetchData, so nothing loaded from
 * the presenter reaches the list.
 */
package com.brideza.mydagong.mywork.home.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tt.baselib.base.fragment.BaseMvpFragment;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.adapter.MyCollectFYAdapter;
import com.brideza.mydagong.mywork.home.mine.adapter.MyCollectQYAdapter;
import com.brideza.mydagong.mywork.home.mine.adapter.MyCollectZWAdapter;
import com.brideza.mydagong.mywork.home.mine.presenter.MyCollectPresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyCollectView;
import com.brideza.networklib.pojo.zxzp.res.CollectWorkRes;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseMvpFragment<MyCollectView, MyCollectPresenter> implements MyCollectView {

    /**
     * Selects the adapter: 0 for MyCollectZWAdapter, 1 for MyCollectQYAdapter, any other value for
     * MyCollectFYAdapter.
     */
    private int type = 0;

    /**
     * The framework calls this no-arg constructor when it re-creates the fragment.
     */
    public MyCollectFragment() {
    }

    /**
     * The type goes into the arguments bundle rather than a field, so it survives re-creation.
     */
    public MyCollectFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * These fields are public so the binding class can assign them and clear them in unbind.
     */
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
     * Returning false tells the base class not to force a data fetch.
     */
    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void initialize() {
        // Must run before initContentRecycleView, since the adapter choice depends on type. The
        // arguments are set by the int constructor and restored by the system on re-creation.
        this.type = getArguments().getInt("type");
        initContentRecycleView();
    }

    @Override
    protected void fetchData() {

    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_collect;
    }

    @Override
    public void getCollectWorkListSuccess(CollectWorkRes res) {
    }

    @Override
    public void showFaild(String msg) {

    }

    @Override
    protected void dealClickAction(View view) {

    }

    /**
     * Lays the rows out vertically and gives the chosen adapter ten strings, "i0" to "i9". Each
     * adapter's convert sets nothing, so the strings are not shown as text.
     */
    private void initContentRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRecycleView.setLayoutManager(linearLayoutManager);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("i" + i);
        }
        if (type == 0) {
            MyCollectZWAdapter mZwAdapter =new MyCollectZWAdapter(list) ;
            mContentRecycleView.setAdapter(mZwAdapter);
            // The item click listeners are empty, so a tapped row does nothing.
            mZwAdapter.setOnItemClickListener((adapter, view, position) -> {
            });

        } else if (type == 1) {
            MyCollectQYAdapter mQyAdapter= new MyCollectQYAdapter(list);
            mContentRecycleView.setAdapter(mQyAdapter);
            mQyAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        } else {
            MyCollectFYAdapter mFYAdapter =new MyCollectFYAdapter(list) ;
            mContentRecycleView.setAdapter(mFYAdapter);
            mFYAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        }

    }

    /**
     * Supplies a new presenter to BaseMvpFragment.
     */
    @Override
    public MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }
}

/*
 * Shows the user's account detail entries in a list, or an empty placeholder when there are none.
 * initInjector builds the presenter with Dagger and wires this fragment in as its view. initData
 * asks the presenter to load only when the fragment is active and the network is connected. The
 * presenter answers through showAccountDetails, showEmpty or showError, which switch between the
 * RecyclerView and the empty layout, and page start and end are reported to Umeng analytics in
 * onResume and onPause.
 */
package com.brideza.mydagong.mywork.personal.accountflow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.AccountDetailResBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailFragment extends BaseNoPagerFragment<PersonalContract.AccountDetailPresenter> implements PersonalContract.AccountDetailView {
    private WdToolBar toolBar;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    /**
     * The adapter is given this same list, so appending to it and calling notifyDataSetChanged is
     * how new rows appear; nothing in this class clears it.
     */
    private List<AccountDetailResBean> details = new ArrayList<>();
    private AccountDetailAdapter adapter;

    @Override
    protected void initData() {
        // When either check fails no request is made and the empty layout stays visible.
        if (isActive() && NetworkUtils.isConnected()) {
            presenter.loadAccountDetails();
        } else {
            showEmptyView();
        }
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        DaggerAccountDetailComponent.builder().activityModule(activityModule)
                .accountDetailListener(new AccountDetailListener(this, this))
                .build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_detail_fragment;
    }

    @Override
    protected void initView(View view) {
        toolBar = view.findViewById(R.id.tb_feedback);
        recyclerView = view.findViewById(R.id.lv_list);
        emptyView = view.findViewById(R.id.lin_nomsg);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AccountDetailAdapter(getActivity(), details);
        recyclerView.setAdapter(adapter);
        // The list starts hidden and is shown only once showAccountDetails receives at least one
        // entry.
        showEmptyView();
    }

    @Override
    protected void initListener() {
        toolBar.getmLeftButton().setOnClickListener(view -> getActivity().onBackPressed());

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        showEmptyView();
    }


    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccountDetails(List<AccountDetailResBean> accountDetailResBeans) {
        // A null result is treated the same as an empty one.
        if (accountDetailResBeans != null && accountDetailResBeans.size() > 0) {
            showList();
            details.addAll(accountDetailResBeans);
            adapter.notifyDataSetChanged();
            // Replays the RecyclerView's layout animation on the next layout pass so the new rows
            // animate in.
            recyclerView.scheduleLayoutAnimation();
        } else {
            showEmptyView();
        }
    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int code, String errorMsg) {
        super.showError(code, errorMsg);
        showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page name so the start and end events pair up.
        MobclickAgent.onPageStart("账户明细");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("账户明细");
    }

}

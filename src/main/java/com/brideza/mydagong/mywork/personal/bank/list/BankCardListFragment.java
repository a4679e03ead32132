/*
 * Lists the user's bank cards in three vertical lists: approved cards, cards under review and a
 * cancellation section. initView creates each adapter over a field list whose object never
 * changes. initData refills those lists in place from UserSession and notifies the adapters, so it
 * needs initView to have run first. Tapping an approved card stores it in AppSettings and opens
 * the detail route, which reads the card back from there.
 */
package com.brideza.mydagong.mywork.personal.bank.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.BankCardCheckCancellationAdapter;
import com.brideza.mydagong.mywork.adapter.BankCardCheckedAdapter;
import com.brideza.mydagong.mywork.adapter.BankCardCheckingAdapter;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

public class BankCardListFragment extends BaseNoPagerFragment{

    WdToolBar toolBar;
    /**
     * The adapters hold these list objects, so they are cleared and refilled, never reassigned.
     */
    List<BankCardResBean> checkedList = new ArrayList<>();
    private List<BankCardResBean> checkingList = new ArrayList<>();
    /**
     * Nothing in this class adds to this list, and its section is hidden in initView.
     */
    private List<BankCardResBean> cancellationList = new ArrayList<>();
    BankCardCheckedAdapter checkedAdapter;
    BankCardCheckingAdapter checkingAdapter;
    BankCardCheckCancellationAdapter cancellationAdapter;
    private LinearLayout checkingLayout;
    private LinearLayout cancellationLayout;

    @Override
    protected void initData() {
        List<BankCardResBean> listApproved = UserSession.getInstance().getBankList();
        List<BankCardResBean> listNotApproved = UserSession.getInstance().getCheckingBankList();
        boolean isBankListUpdate = UserSession.getInstance().isBankListUpdate();
        boolean isNotApProvedUpdate = UserSession.getInstance().isCheckingListUpdate();
        // A list is replaced only when UserSession flags it as updated; otherwise its adapter
        // keeps its earlier contents. The review section is shown only when the review list was
        // updated in this call.
        if(isBankListUpdate) {
            checkedList.clear();
            checkedList.addAll(listApproved);
            checkedAdapter.notifyDataSetChanged();
        }
        if(isNotApProvedUpdate) {
            checkingList.clear();
            checkingList.addAll(listNotApproved);
            checkingAdapter.notifyDataSetChanged();
            checkingLayout.setVisibility(View.VISIBLE);
        }else {
            checkingLayout.setVisibility(View.GONE);
        }
        // When either list was updated, the toolbar's right button is dimmed and made not enabled,
        // focusable or clickable, so the detail route can then be reached only by tapping a card.
        if(isNotApProvedUpdate || isBankListUpdate) {
            toolBar.dimRightButton();
            toolBar.getmRightButton().setEnabled(false);
            toolBar.getmRightButton().setFocusable(false);
            toolBar.getmRightButton().setClickable(false);
        }

    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_bank_card;
    }

    @Override
    protected void initView(View view) {
        toolBar = (WdToolBar)view.findViewById(R.id.tb_feedback);
        AlMostRecyclerView checkedRecyclerView = (AlMostRecyclerView)view.findViewById(R.id.recycler_bankcard_list);
        checkingLayout = (LinearLayout)view.findViewById(R.id.ll_checking);
        AlMostRecyclerView checkingRecyclerView = (AlMostRecyclerView)view.findViewById(R.id.recycler_checking_list);
        cancellationLayout = (LinearLayout)view.findViewById(R.id.ll_cancellation);
        AlMostRecyclerView cancellationRecyclerView = (AlMostRecyclerView)view.findViewById(R.id.recycler_cancellation_list);
        checkedRecyclerView.setNestedScrollingEnabled(false);
        checkingRecyclerView.setNestedScrollingEnabled(false);
        cancellationRecyclerView.setNestedScrollingEnabled(false);
        checkedAdapter = new BankCardCheckedAdapter(getContext(),checkedList);
        checkingAdapter = new BankCardCheckingAdapter(getContext(),checkingList);
        cancellationAdapter = new BankCardCheckCancellationAdapter(getContext(),cancellationList);
        checkedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        checkingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        cancellationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        checkedRecyclerView.setAdapter(checkedAdapter);
        checkingRecyclerView.setAdapter(checkingAdapter);
        cancellationRecyclerView.setAdapter(cancellationAdapter);
        cancellationLayout.setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        // The right button opens the detail route without storing a card, so the detail screen
        // shows whatever card AppSettings already holds.
        toolBar.getmRightButton().setOnClickListener(view -> openFragment(RouteTargets.AppRouteTarget.BANK_CARD_DETAIL));
        toolBar.getmLeftButton().setOnClickListener(view -> getActivity().onBackPressed());
        checkedAdapter.setListener(bean -> {
            // A null bean still opens the detail screen, which then shows the card stored earlier,
            // if any.
            if(bean != null) {
                AppSettings.setBankCard(bean);
            }
            openFragment(RouteTargets.AppRouteTarget.BANK_CARD_DETAIL);

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("银行卡列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("银行卡列表");
    }
}

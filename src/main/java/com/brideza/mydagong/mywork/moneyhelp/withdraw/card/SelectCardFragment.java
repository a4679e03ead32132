/*
 * Lists the bound bank cards passed in the "cards" argument, marks one as selected, and hands the
 * chosen card's id back to the withdraw page. initView reads the arguments and initData builds row
 * models from them. Tapping a row moves the mark and records the id, and the toolbar back button
 * passes that id to WithdrawCashFragment as "bid" and swaps it back into fl_withdraw_root.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw.card;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.CardAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.BankCardResModel;
import com.brideza.mydagong.mywork.moneyhelp.withdraw.cash.WithdrawCashFragment;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;

public class SelectCardFragment extends BaseNoPagerFragment{
    private WdToolBar toolBar;
    private RecyclerView cardList;
    /**
     * Holds the bindingId from the last tap, not a list position. It stays 0 until a row is
     * tapped, and a 0 makes WithdrawCashFragment fall back to the default card.
     */
    private int selectedIndex;
    private ArrayList<BankCardResModel> cardModels = new ArrayList<>();
    private ArrayList<BankCardResBean> cards;

    /**
     * Counts rows already marked default, so at most one row starts marked.
     */
    private int defaultCount;

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择提现银行卡");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择提现银行卡");
    }

    @Override
    protected void initData() {
        CardAdapter adapter = new CardAdapter(getActivity(), cardModels);
        if (cards != null) {
            cardModels.clear();
            for (BankCardResBean bean : cards) {
                BankCardResModel model = new BankCardResModel(bean);
                // only the first default card is marked
                if (bean.isDefaultCard() && defaultCount <= 0) {
                    // For cards [A default, B default], A is marked and defaultCount becomes 1, so
                    // B's model stays unmarked.
                    model.setDefault(true);
                    defaultCount++;
                }
                cardModels.add(model);
            }
        }
        cardList.setAdapter(adapter);
        adapter.setListener((position,bindingId) -> {
            // Exactly one row ends up marked: with three cards and position 1, rows 0 and 2 are
            // cleared and row 1 is set.
            for (int i = 0; i < cardModels.size(); i++) {
                cardModels.get(i).setDefault(i==position);
            }
            adapter.notifyDataSetChanged();
            // WithdrawCashFragment compares this value with each card's getBankAccountId to decide
            // which card to show.
            selectedIndex = bindingId;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_card;
    }

    @Override
    protected void initView(View view) {
        // Without this argument cards stays null, and initData leaves the list empty.
        if (getArguments() != null) {
            cards = getArguments().getParcelableArrayList("cards");
        }
        toolBar = (WdToolBar) view.findViewById(R.id.tb_feedback);

        cardList = (RecyclerView) view.findViewById(R.id.recycler_card_list);
        cardList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initListener() {
        toolBar.getmLeftButton().setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("bid", selectedIndex);
                // Reuses the cash fragment the manager still holds. A new instance is made only if
                // the tag lookup fails, and it then relies on the static totalAmount, since this
                // bundle carries only bid.
                WithdrawCashFragment fragment = (WithdrawCashFragment) getActivity().getSupportFragmentManager().
                        findFragmentByTag(WithdrawCashFragment.class.getName());
                if (fragment == null) {
                    fragment = new WithdrawCashFragment();
                }
                // Replacing the arguments drops any totalAmount the activity bundled, but the cash
                // fragment overwrites its static amount only with a non-empty value, so the
                // balance survives.
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back,
                        R.anim.anim_translate_right_two).replace(R.id.fl_withdraw_root,
                        fragment, WithdrawCashFragment.class.getName()).commit();
            }
        });
    }

}

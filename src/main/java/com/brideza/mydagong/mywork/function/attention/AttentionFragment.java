/*
 * Hosts two pages in a ViewPager under a tab bar, a SubServiceFragment first and an AttFragment
 * second, with a state layout that switches between an empty view with a button and the content.
 * Selecting a tab moves the pager and logs an analytics event for that tab, and swiping a page
 * moves the selected tab back. Bus subscriptions kept in busSubscriptions drive the state layout:
 * event 90026 shows the empty view and 90022 shows the content. The presenter's list and unfollow
 * callbacks are left empty here, as the child pages load their own data.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.google.android.material.tabs.TabLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseFragment;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.ui.EnhanceTabLayout;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AttentionFragment extends DgzsBaseFragment<SubServicePresenter> implements SubServiceView {


    private EnhanceTabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressStateLayout stateLayout;
    /**
     * Cleared before re-subscribing and again in onDestroy; clear() unsubscribes the members but
     * leaves the composite usable, so later initListener calls can still add to it.
     */
    private final CompositeSubscription busSubscriptions = new CompositeSubscription();


    /**
     * The arguments bundle is empty; setting it makes getArguments() return a bundle rather than
     * null.
     */
    public static AttentionFragment newInstance() {

        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mbr_attention, container, false);
        tabLayout = view.findViewById(R.id.tl_attention);
        stateLayout = view.findViewById(R.id.state_layout);
        viewPager = view.findViewById(R.id.vp_attention);
        // Fragment order must match the titles array: index 0 is SubServiceFragment with the first
        // title and index 1 is AttFragment, and onTabSelected's position check relies on that
        // order.
        List<Fragment> fragments = new ArrayList<>();
        AttFragment attFragment = new AttFragment();
        SubServiceFragment subServiceFragment = new SubServiceFragment();
        fragments.add(subServiceFragment);
        fragments.add(attFragment);
        String[] titles = {"全国门店", "名企大厂"};

        SubFmPagerAdapter pageAdapter = new SubFmPagerAdapter(titles, fragments, getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // With two pages, a limit equal to their count keeps the other page's views alive when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        for (String title : titles) {
            tabLayout.addTab(title);
        }
        // The super call lets ViewPagerOnTabSelectedListener move the pager to the chosen tab;
        // then one analytics event is logged for position 0 and another for any other position.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getPosition() == 0) {
                    AnalyticsEvents.logEvent(AnalyticsEvents.attentionStore, null);
                } else {
                    AnalyticsEvents.logEvent(AnalyticsEvents.attentionFactory, null);
                }
            }
        });
        // Page swipes update the selection of the inner TabLayout returned by getTabLayout().
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(2);
        return view;
    }

    @Override
    public void initPresenter() {
        presenter = new AttentionForNearPresenter();
        presenter.setView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Clearing first keeps a repeated initListener call from leaving duplicate subscriptions.
        busSubscriptions.clear();
        busSubscriptions.add(RxEventBus.getInstance().observe(90026).subscribe(o -> {
            stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                    "宝宝，你还没有关注过哦"
                    , "快去关注吧",
                    new AttentionClickListener(this, 100));
        }, throwable -> {

        }));
        busSubscriptions.add(RxEventBus.getInstance().observe(90022).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                stateLayout.showContent();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

    }

    @Override
    public void onDestroy() {
        busSubscriptions.clear();
        super.onDestroy();
    }

    /**
     * When the presenter reports no network, the empty view appears with a button posting sticky
     * event 90023, without the analytics event AttFragment logs for the same button.
     */
    @Override
    public void loadData() {
        if (!presenter.checkNetwork()) {
            stateLayout.showEmptyWithButton(R.mipmap.empty_attention,
                    "宝宝，你还没有关注过哦"
                    , "快去关注吧",
                    new DebouncedClickListener(100) {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            RxEventBus.getInstance().postSticky(90023, 1);
                        }
                    });
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public void showIntermediaryList(boolean isSuccess, String msg, int code, List<IntermediaryEntity> list, int type, int totalPageCnt) {

    }

    @Override
    public void showFactoryList(boolean isSuccess, String msg, int code, List<FactoryEntity> list, int totalPageCnt) {

    }

    @Override
    public void onCancelAttentionResult(boolean isSuccess, boolean isPay, String payUnpayAttentionSuccessStr, int code) {

    }
}

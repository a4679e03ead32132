/*
 * Shows the user's recommendation list as three tabs over a ViewPager. Each tab is a
 * MyRecommendListFragment that learns which tab it is from its TITLE argument.
 */
package com.brideza.mydagong.mywork.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.fragment.MyRecommendListFragment;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.viewbind.BindView;

import java.util.ArrayList;

//我的推荐列表
public class MyRecommendListActivity extends BaseAppCompatActivity {

    @BindView(id = R.id.activity_my_recommend_stb)
    private SlidingTabLayout activity_my_recommend_stb;
    @BindView(id = R.id.activity_my_recommend_vp)
    private ViewPager activity_my_recommend_vp;
    /**
     * The order sets the tab order, and each string is also the value handed to its fragment.
     */
    private String[] titles = {"全部", "已注册", "已入职"};
    /**
     * Argument key under which each fragment gets its tab title.
     */
    public static final String TITLE = "title";
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    @Override
    protected int getToolbarTitle() {
        return R.string.my_recommend_list_title;
    }



    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_recommend_list;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is given as a loading target for this screen.
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        getIncludeToolBar().setLeftButtonRes(R.drawable.back);
        // One fragment is built per title, in the same order. SlidingTabLayout pairs titles and
        // fragments by index, so both lists must stay the same length.
        for (int i = 0; i < titles.length; i++) {
            MyRecommendListFragment myRecommendListFragment = new MyRecommendListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TITLE, titles[i]);
            myRecommendListFragment.setArguments(bundle);
            mFragmentList.add(myRecommendListFragment);
        }
        activity_my_recommend_stb.setViewPager(activity_my_recommend_vp, titles, this, mFragmentList);
    }
}

/*
 * Hosts three swipeable tabs, one for each entry of mTitles, each a MyCollectFragment built with
 * its tab index. initializeViewsAndData sets up the toolbar, fills mFragments, gives the pager an
 * adapter that serves those fragments, and then links the sliding tab strip to the pager. The
 * pager adapter reads mFragments and mTitles by the same position, so the two must stay the same
 * length.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.fragment.MyCollectFragment;
import com.brideza.mydagong.mywork.home.mine.presenter.MyCollectPresenter;
import com.brideza.mydagong.mywork.home.mine.view.MyCollectView;

import java.util.ArrayList;

public class MyCollectActivity extends BaseMvpActivity<MyCollectView, MyCollectPresenter> implements MvpView {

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
    @BindView(R.id.slideingtablayout)
    public SlidingTabLayout mSlideingtablayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewpage;

    /**
     * The array order sets both the tab order and the index passed to each tab's fragment: 0, 1
     * and 2.
     */
    private final String[] mTitles = {
            "职位", "企业", "房源"
    };
    /**
     * Filled in initTablayout; the adapter returns these same instances rather than building new
     * ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        initTablayout();
    }

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("我的收藏");
    }

    private void initTablayout() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets its position, 0 to 2, which matches the title at that index.
            mFragments.add(new MyCollectFragment(i));
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewpage.setAdapter(adapter);
        // The pager gets its adapter before the tab strip is linked, and the strip then pairs the
        // three titles with the pager's pages.
        mSlideingtablayout.setViewPager(mViewpage, mTitles);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list while titles come from mTitles, so a position
            // past mTitles.length would throw in getPageTitle.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}

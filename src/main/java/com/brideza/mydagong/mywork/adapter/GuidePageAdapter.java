/*
 * Pages a fixed list of prebuilt views through a ViewPager, using each view itself as its page
 * key, which is why isViewFromObject compares by identity and instantiateItem returns the view it
 * added.
 */
package com.brideza.mydagong.mywork.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    private List<View> views;

    public GuidePageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}

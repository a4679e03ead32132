/*
 * Pages through a mutable list of fragments, where addFragment can reset the list to a
 * SelectVerificationFragment followed by one new page.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brideza.mydagong.mywork.login.securit.SelectVerificationFragment;

import java.util.ArrayList;

public class SVPAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private Context context;

    public SVPAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Replaces the list without notifying the pager, so callers must call notifyDataSetChanged
     * themselves.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;

    }

    /**
     * With isClear true, adding F leaves [SelectVerificationFragment, F] and a count of 2;
     * otherwise F is appended after the current pages.
     */
    public void addFragment(Fragment fragment,boolean isClear) {
        if (isClear) {
            fragments.clear();
            fragments.add(new SelectVerificationFragment());
        }
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so replaced
        // fragments are not kept.
        return POSITION_NONE;
    }


}

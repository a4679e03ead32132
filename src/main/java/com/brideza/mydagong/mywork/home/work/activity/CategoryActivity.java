/*
 * Shows a single fragment chosen by the type value. Type 0 shows a CategoryFragment and type 1
 * shows a FilterFragment, each built with that type and added to the layout's fragment container.
 * The toolbar gets a back action and a fixed title. The presenter comes from createPresenter, and
 * click handling is left empty.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tt.baselib.base.activity.BaseMvpActivity;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.work.fragment.CategoryFragment;
import com.brideza.mydagong.mywork.home.work.fragment.FilterFragment;
import com.brideza.mydagong.mywork.home.work.presenter.CategoryActPresenter;
import com.brideza.mydagong.mywork.home.work.view.CategoryActView;

public class CategoryActivity extends BaseMvpActivity<CategoryActView, CategoryActPresenter> implements CategoryActView {

    /**
     * Set from the intent's "type" extra by the router injector. It stays 0, which selects
     * CategoryFragment, when no value is injected.
     */
    int type;
    Fragment fragment;

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (type == 0) {
            fragment = CategoryFragment.newInstance(type);
        } else if (type == 1) {
            fragment = FilterFragment.newInstance(type);
        }
        // The fragment goes in with add rather than replace. commit schedules the transaction
        // instead of running it at once.
        fragmentTransaction.add(R.id.framelayout_fragment_container, fragment);
        fragmentTransaction.commit();
    }

    private void initToolBar() {
        // The toolbar is set up first, and only then do the back action and title get applied
        // through the toolbar helper.
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("选择");
    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_category;
    }

    @Override
    public CategoryActPresenter createPresenter() {
        return new CategoryActPresenter();
    }

    @Override
    protected void dealClickAction(View v) {

    }
}

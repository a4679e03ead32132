/*
 * Hosts RecommendFragment in R.id.container, attaching it in initPresenter with its class name as
 * the tag. The back key closes the activity directly while that fragment is visible. onDestroy
 * clears RecommendViewCache, so cached apply states do not carry into a later screen.
 */
package com.brideza.mydagong.mywork.woda;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.basetool.RecommendViewCache;

/**
 * 我要推荐
 */

public class RecommendActivity extends DgzsBaseActivity {

    private FragmentManager fragmentManager;
    private RecommendFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        fragment = new RecommendFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment, RecommendFragment.class.getName()).commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // fragmentManager is assigned in initPresenter, so this check needs initPresenter to have
        // run. If the tagged fragment is absent or not visible, the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragmentManager.findFragmentByTag(RecommendFragment.class.getName()) != null
                && fragmentManager.findFragmentByTag(RecommendFragment.class.getName()).isVisible()) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RecommendViewCache.getInstance().clearAll();
    }
}

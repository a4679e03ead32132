/*
 * Hosts a stack of fragments in one container, each chosen by the class name passed in the
 * "fragmentkey" intent extra. initViews and onNewIntent both pass that name to showFragment.
 * showFragment looks up an existing fragment by tag or builds one by reflection, then adds it with
 * a back-stack entry under the same name. Back presses normally pop one entry, but close the
 * activity rather than pop the last entry, so the container is never left empty. Permission
 * results are forwarded to every attached fragment.
 */
package com.brideza.mydagong.mywork.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;

import java.util.List;

/**
 * 通过Fragment类名加载并管理Fragment的容器Activity
 */
public class ContainerActivity extends BaseMvpActivity {

    private FragmentManager fragmentManager;
    /**
     * Back-stack name to return to when popPending is set; an empty value, or the initial key,
     * makes back close the activity instead.
     */
    private String backTargetKey;
    private String initialFragmentKey;
    /**
     * When true, showFragment and onBackPressed jump back to backTargetKey instead of adding or
     * popping a single entry.
     */
    private boolean popPending;

    private void showFragment(String fragmentKey) {
        if (TextUtils.isEmpty(fragmentKey)) {
            throw new IllegalArgumentException("FragmentKey Must Not Be Empty");
        }
        // fragmentManager is first assigned here, so onBackPressed and onRequestPermissionsResult
        // rely on showFragment having run before them.
        fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = findOrCreateFragment(fragmentKey);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Animations apply only from the second fragment on; the first fragment, added to an empty
        // back stack, appears without them.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            transaction.setCustomAnimations(
                    R.anim.anim_activity_next_enter,
                    R.anim.anim_activity_next_exit,
                    R.anim.anim_activity_pre_enter,
                    R.anim.anim_activity_pre_exit
            );
        }
        // The key doubles as tag and back-stack name, so a later pop by name finds this entry; a
        // key whose fragment is already added adds nothing new.
        if (currentFragment != null && !currentFragment.isVisible() && !currentFragment.isAdded()) {
            transaction.add(R.id.fragment_container, currentFragment, fragmentKey)
                    .addToBackStack(fragmentKey)
                    .commit();
            return;
        }
        if (popPending) {
            onBackPressed();
            popPending = false;
        }
    }

    @Nullable
    private Fragment findOrCreateFragment(String fragmentKey) {
        Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentKey);
        if (currentFragment == null) {
            if (currentFragment == null) {
                try {
                    currentFragment = (Fragment) Class.forName(fragmentKey).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return currentFragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            showFragment(intent.getStringExtra("fragmentkey"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void onBackPressed() {
        // With one entry or none, popping would leave the container empty, so the activity closes;
        // for example, back on the very first fragment ends the activity.
        if (fragmentManager.getBackStackEntryCount() <= 1) {
            closeActivity(this);
        } else {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.anim_activity_next_enter,
                            R.anim.anim_activity_next_exit,
                            R.anim.anim_activity_pre_enter,
                            R.anim.anim_activity_pre_exit
                    );
            if (popPending) {
                if (TextUtils.isEmpty(backTargetKey)) {
                    closeActivity(this);
                    return;
                }
                if (TextUtils.equals(backTargetKey, initialFragmentKey)) {
                    closeActivity(this);
                    return;
                }
                if (!TextUtils.isEmpty(backTargetKey)) {
                    // Flag 0 pops every entry above the named one but keeps that entry itself on
                    // top; executePendingTransactions then runs any other queued work at once.
                    fragmentManager.popBackStackImmediate(backTargetKey, 0);
                    fragmentManager.executePendingTransactions();
                }
            } else {
                // A normal back removes just the top entry, asynchronously.
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("CommitTransaction")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // popPending is reset so the first showFragment call simply adds the initial fragment.
            initialFragmentKey = intent.getStringExtra("fragmentkey");
            popPending = false;
            showFragment(initialFragmentKey);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // The theme is set while the layout id is being supplied.
        setTheme(R.style.MainAppTheme);
        return R.layout.activity_container;
    }

}

/*
 * Host screen that shows one of several fragments chosen by the subsidy_type extra: subsidy list,
 * recommended friends, withdraw details (two types share one fragment), or a question class
 * fragment for an enterprise or for the user's own questions. getBundleExtras reads the type, and
 * initViewsAndEvents calls removeRestoredFragments with the saved state and then showFragment
 * once. showFragment hides the fragments already created, adds or shows the chosen one in one
 * transaction, and sets the toolbar title and right text. rightClick then acts by type, opening
 * SendQuestionActivity or posting a withdraw-commit event on RxBus.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.kymjs.rxvolley.rx.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.fragment.EnterpriseQuestionClassFragment;
import com.brideza.mydagong.mywork.fragment.EnterpriseQuestionListFragment;
import com.brideza.mydagong.mywork.fragment.MyRecommendListFragment;
import com.brideza.mydagong.mywork.fragment.SubsidyListFragment;
import com.brideza.mydagong.mywork.fragment.WithdrawFragment;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.viewbind.BindView;

public class SubsidyListActivity extends BaseAppCompatActivity {
    /**
     * Extra key read in getBundleExtras; its int value selects the fragment.
     */
    public static final String SUBSIDY_TYPE_KEY = "subsidy_type";
    /**
     * Values 0 to 5; showFragment adds no fragment for any other value.
     */
    public static final int TYPE_MY_SUBSIDY = 0;
    public static final int TYPE_MY_RECOMMEND = 1;
    public static final int TYPE_WITHDRAW_DETAIL = 2;
    public static final int TYPE_WITHDRAW = 3;
    public static final int TYPE_ENTERPRISE_QUESTION = 4;
    public static final int TYPE_MY_QUESTION = 5;


    /**
     * Set only for TYPE_ENTERPRISE_QUESTION, from the launching intent, and reused by rightClick.
     */
    String enterpriseName;
    String enterpriseId;

    @BindView(id = R.id.activity_subsidy_root)
    private View rootView;

    /**
     * Each fragment is created on first use and kept, so showFragment can show it again instead of
     * adding a second one.
     */
    private SubsidyListFragment subsidyFragment;
    private MyRecommendListFragment recommendFragment;
    private WithdrawFragment withdrawFragment;
    private EnterpriseQuestionClassFragment questionClassFragment;
    private EnterpriseQuestionListFragment questionListFragment;

    private int subsidyType;

    @Override
    protected int getToolbarTitle() {
        return 0;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing key yields 0, so such a launch shows TYPE_MY_SUBSIDY.
        subsidyType = bundle.getInt(SUBSIDY_TYPE_KEY);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_subsidy_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        getToolbar().setLeftButtonRes(R.drawable.back);
        // showFragment adds a new fragment whenever its field is null, as every field is on a new
        // instance, so this call with the saved-state bundle and the same container id comes
        // first.
        removeRestoredFragments(bundle, R.id.activity_fragemtn_content);

        showFragment(subsidyType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null fields are skipped, since nothing was added for them.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (subsidyFragment != null) {
            fragmentTransaction.hide(subsidyFragment);
        }
        if (recommendFragment != null) {
            fragmentTransaction.hide(recommendFragment);
        }
        if (withdrawFragment != null) {
            fragmentTransaction.hide(withdrawFragment);
        }
        if (questionClassFragment != null) {
            fragmentTransaction.hide(questionClassFragment);
        }
    }

    private void showFragment(int index) {
        // All changes for one switch go into this transaction, committed once at the end.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (index) {
            case TYPE_MY_SUBSIDY:
                setToolbarTitle("我的补贴详情");
                if (subsidyFragment == null) {
                    subsidyFragment = new SubsidyListFragment();
                    // First use adds the fragment into the container; later calls only show it.
                    fragmentTransaction.add(R.id.activity_fragemtn_content, subsidyFragment);
                } else {
                    fragmentTransaction.show(subsidyFragment);
                }
                break;

            case TYPE_MY_RECOMMEND:
                setToolbarTitle("我推荐的好友");
                if (recommendFragment == null) {
                    recommendFragment = new MyRecommendListFragment();
                    fragmentTransaction.add(R.id.activity_fragemtn_content, recommendFragment);
                } else {
                    fragmentTransaction.show(recommendFragment);
                }
                break;

            case TYPE_WITHDRAW_DETAIL:
                setToolbarTitle("我的提现资料");
                if (withdrawFragment == null) {
                    withdrawFragment = new WithdrawFragment();
                    fragmentTransaction.add(R.id.activity_fragemtn_content, withdrawFragment);
                } else {
                    fragmentTransaction.show(withdrawFragment);
                }
                // Only the detail type gets the right-hand submit text, and rightClick reacts only
                // to this type of the withdraw pair.
                getToolbar().setRightTv("提交");
                break;

            case TYPE_WITHDRAW:
                // Same fragment and title as TYPE_WITHDRAW_DETAIL, but without the right-hand
                // text.
                setToolbarTitle("我的提现资料");
                if (withdrawFragment == null) {
                    withdrawFragment = new WithdrawFragment();
                    fragmentTransaction.add(R.id.activity_fragemtn_content, withdrawFragment);
                } else {
                    fragmentTransaction.show(withdrawFragment);
                }
                break;

            case TYPE_ENTERPRISE_QUESTION:
                // This case reads name and eid directly from the launching intent.
                Intent intent = getIntent();
                enterpriseName = intent.getStringExtra("name");
                enterpriseId = intent.getStringExtra("eid");

                // The generic title without right text appears only when both are empty; if either
                // is set, the name is used as title, even when only eid was given.
                if (TextUtils.isEmpty(enterpriseName) && TextUtils.isEmpty(enterpriseId)) {
                    setToolbarTitle("工厂百事通");

                } else {
                    setToolbarTitle(enterpriseName);
                    getToolbar().setRightTv("我要提问");
                }

                if (questionClassFragment == null) {
                    questionClassFragment = new EnterpriseQuestionClassFragment();
                    // The fragment receives the same name and eid, either of which may be null.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", enterpriseName);
                    bundle.putString("eid", enterpriseId);
                    questionClassFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.activity_fragemtn_content, questionClassFragment);
                } else {
                    fragmentTransaction.show(questionClassFragment);
                }
                break;

            case TYPE_MY_QUESTION:
                setToolbarTitle("我的提问");
                if (questionClassFragment == null) {
                    questionClassFragment = new EnterpriseQuestionClassFragment();
                    Bundle bundle = new Bundle();
                    // The same fragment class is reused with question_type 1 and no enterprise
                    // arguments.
                    bundle.putInt("question_type", 1);
                    questionClassFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.activity_fragemtn_content, questionClassFragment);
                } else {
                    fragmentTransaction.show(questionClassFragment);
                }
                break;

        }

        // An index outside 0 to 5 still commits, with no fragment added to the container.
        fragmentTransaction.commit();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // The stored name and eid go under the keys SendQuestionActivity reads in getBundleExtras.
        if (subsidyType == TYPE_ENTERPRISE_QUESTION) {
            Bundle bundle = new Bundle();
            bundle.putString("name", enterpriseName);
            bundle.putString("eid", enterpriseId);
            readyGo(SendQuestionActivity.class, bundle);
        }else if (subsidyType == TYPE_WITHDRAW_DETAIL){
            // The withdraw-detail type posts event_withdraw_commit on RxBus instead of acting
            // here; other types ignore the click.
            RxBus.getDefault().post(new MessageEventEntity("event_withdraw_commit"));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }
}

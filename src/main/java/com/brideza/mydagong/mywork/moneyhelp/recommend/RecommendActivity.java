/*
 * Hosts the recommendation screens in one container, R.id.fl_recommend, starting with the list
 * fragment and routing the back key between three fragments. Each fragment is placed with its
 * class name as its tag. onKeyDown finds the visible fragment by that tag to decide where back
 * leads: the list closes the activity, the single recommendation returns to the list, and the
 * contact list returns to the single recommendation.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.moneyhelp.recommend.contact.FriendListFragment;
import com.brideza.mydagong.mywork.moneyhelp.recommend.list.RecommendFragment;
import com.brideza.mydagong.mywork.moneyhelp.recommend.single.RecommendFriendFragment;

/**
 * 类描述： 设置推荐来源类
 **/
public class RecommendActivity extends BaseMvpActivity {

    /**
     * Support fragment manager, set in initViews; onKeyDown dereferences it on every back press.
     */
    private FragmentManager mFm;
    /**
     * The list fragment created once in initViews and reused as the target whenever back leaves
     * the single-recommendation screen.
     */
    private RecommendFragment recommendFragment;

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recommendFragment = new RecommendFragment();
        mFm = getSupportFragmentManager();
        // The class-name tag is what onKeyDown and the other fragments look up, so every
        // replacement into this container must use the same tag.
        mFm.beginTransaction().replace(R.id.fl_recommend, recommendFragment, RecommendFragment
                .class.getName()).commit();

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // List screen visible: back closes the whole activity and consumes the event.
            if (mFm.findFragmentByTag(RecommendFragment.class.getName())!=null&&mFm.findFragmentByTag(RecommendFragment.class.getName()).isVisible()) {
              closeActivity(this);
              return true;
            }else{
                // Single-recommendation screen visible: slide back to the retained list instance.
                if (mFm.findFragmentByTag(RecommendFriendFragment.class.getName())!=null&&mFm.findFragmentByTag(RecommendFriendFragment.class.getName()).isVisible()) {
                    mFm.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back,R.anim.anim_translate_right_two).replace(R.id.fl_recommend,recommendFragment, RecommendFragment.class.getName()).commit();
                    return true;
                }else{
                    // Contact list visible: return to the single recommendation, reusing the
                    // instance the manager still holds under its tag if there is one, otherwise a
                    // new one.
                    if (mFm.findFragmentByTag(FriendListFragment.class.getName())!=null&&mFm.findFragmentByTag(FriendListFragment.class.getName()).isVisible()) {
                        RecommendFriendFragment rc = (RecommendFriendFragment) mFm.findFragmentByTag(RecommendFriendFragment.class.getName());
                        if (rc!=null){
                            mFm.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back,R.anim.anim_translate_right_two).replace(R.id.fl_recommend,rc, RecommendFriendFragment.class.getName()).commit();
                        }else{
                            mFm.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back,R.anim.anim_translate_right_two).replace(R.id.fl_recommend,new RecommendFriendFragment(), RecommendFriendFragment.class.getName()).commit();
                        }
                        return true;
                    }
                }
            }
        }
        // Reached for any other key, or when none of the tagged fragments is visible, so default
        // handling applies.
        return super.onKeyDown(keyCode, event);
    }


}

/*
 * Builds a tabbed pager of question lists, with one list fragment per title, and hands the
 * fragments and titles to the sliding tab layout. The arguments read at view setup choose one of
 * three argument sets for every child. Type 1 gives the user's own questions. A missing enterprise
 * id gives community questions. Otherwise the children get one enterprise's questions, along with
 * its id and name and a seeker flag of false. In every branch the first tab asks for all classes
 * with an empty class string, and tab i sends the string form of i, so class codes follow the
 * title order.
 */
package com.brideza.mydagong.mywork.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.dodola.rocoo.Hack;
import com.flyco.tablayout.SlidingTabLayout;
import com.brideza.mydagong.mywork.R;

import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.viewbind.BindView;

import java.util.ArrayList;

public class EnterpriseQuestionClassFragment extends BaseLazyFragment {
    @BindView(id = R.id.activity_my_recommend_stb)
    private SlidingTabLayout tabLayout;

    @BindView(id = R.id.activity_my_recommend_vp)
    private ViewPager viewPager;


    /**
     * The order matters: each title's index becomes its tab's class code. The first entry maps to
     * the empty all-classes code and the rest map to "1" through "4".
     */
    private String[] titles = {"全部", "问情况", "问吃住", "晒工资", "晒妹子"};
    /**
     * Filled by initViewsAndEvents in the same order as titles, so the tab layout pairs each
     * fragment with the title at the same index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private String enterpriseId;
    private String enterpriseName;

    /**
     * Stays 0 when there are no arguments, which sends setup down the community or enterprise
     * branches.
     */
    private int questionType;

    public EnterpriseQuestionClassFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments, enterpriseId stays null. TextUtils.isEmpty treats null as empty, so
        // the community branch is taken.
        Bundle bundle = getArguments();
        if(bundle != null){
            questionType = bundle.getInt(EnterpriseQuestionListFragment.KEY_QUESTION_TYPE,0);
            enterpriseId = bundle.getString("eid","");
            enterpriseName = bundle.getString("name","");
        }

        // Type 1 lists the user's own questions, so the enterprise id and name are not passed on.
        if(questionType == 1){
            for (int i = 0; i < titles.length; i++) {
                EnterpriseQuestionListFragment fragment = new EnterpriseQuestionListFragment();
                Bundle bundle1 = new Bundle();
                if(i == 0){
                    bundle1.putString(EnterpriseQuestionListFragment.KEY_QUESTION_CLASS,"");
                }else{
                    bundle1.putString(EnterpriseQuestionListFragment.KEY_QUESTION_CLASS,"" + i);
                }
                bundle1.putBoolean(EnterpriseQuestionListFragment.KEY_QUESTION_IS_SEEKER,true);
                bundle1.putInt(EnterpriseQuestionListFragment.KEY_QUESTION_TYPE,1);
                fragment.setArguments(bundle1);
                fragments.add(fragment);
            }

        }else{
            // Without an enterprise id, the children run in seeker mode over community questions.
            if(TextUtils.isEmpty(enterpriseId)){
                for (int i = 0; i < titles.length; i++) {
                    EnterpriseQuestionListFragment fragment = new EnterpriseQuestionListFragment();
                    Bundle bundle1 = new Bundle();
                    if(i == 0){
                        bundle1.putString(EnterpriseQuestionListFragment.KEY_QUESTION_CLASS,"");
                    }else{
                        bundle1.putString(EnterpriseQuestionListFragment.KEY_QUESTION_CLASS,"" + i);
                    }
                    bundle1.putBoolean(EnterpriseQuestionListFragment.KEY_QUESTION_IS_SEEKER,true);
                    bundle1.putInt(EnterpriseQuestionListFragment.KEY_QUESTION_TYPE,0);
                    fragment.setArguments(bundle1);
                    fragments.add(fragment);
                }

            }else{
                // With an enterprise id, each child gets the id, the name and a seeker flag of
                // false, which makes its list load that enterprise's questions.
                for (int i = 0; i < titles.length; i++) {
                    EnterpriseQuestionListFragment fragment = new EnterpriseQuestionListFragment();
                    Bundle bundle1 = new Bundle();
                    if(i == 0){
                        bundle1.putString(EnterpriseQuestionListFragment.KEY_QUESTION_CLASS,"");
                    }else{
                        bundle1.putString(EnterpriseQuestionListFragment.KEY_QUESTION_CLASS,"" + i);
                    }
                    bundle1.putString("name",enterpriseName);
                    bundle1.putString("eid",enterpriseId);
                    bundle1.putBoolean(EnterpriseQuestionListFragment.KEY_QUESTION_IS_SEEKER,false);
                    bundle1.putInt(EnterpriseQuestionListFragment.KEY_QUESTION_TYPE,0);
                    fragment.setArguments(bundle1);
                    fragments.add(fragment);
                }

            }


        }


        // Runs after the fragments are built, so the tab layout receives all five at once.
        tabLayout.setViewPager(viewPager, titles, getActivity(), fragments);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_recommend_list;
    }

    protected void initListener() {

    }

    protected void initEvent() {

    }

    protected void initOther() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}

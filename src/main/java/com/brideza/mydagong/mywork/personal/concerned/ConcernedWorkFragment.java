/*
 * Lists the job postings the user follows. It supports pull-to-refresh, opening a posting's detail
 * page, and unfollowing after a confirmation sheet. Data arrives from the presenter through
 * showRecruits. Unfollowing removes the row locally in onUnfollowed, using the position the
 * adapter reported. showEmpty swaps the refresh area for the empty view, whose button opens the
 * main screen with clearing flags.
 */
package com.brideza.mydagong.mywork.personal.concerned;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.FollowedRecruitListResBean;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的工作
 */

public class ConcernedWorkFragment extends BaseNoPagerFragment<PersonalContract.ConcernedPresenter>
        implements PersonalContract.ConcernedView{

    //布局相关
    private WdToolBar toolbar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvConcernedList;
    private LinearLayout linNoMsg;

    private Button btnGo;

    private ConcernedAdapter concernedAdapter;
    /**
     * Cleared and refilled in place by showRecruits; the adapter is built over this list in
     * initView.
     */
    private List<FollowedRecruitListResBean.RecruitInfosBean> recruits = new ArrayList<>();

    @Override
    protected void initData() {
        if (checkNetwork()) {
            fetchConcerned();
        }
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        DaggerConcernedComponent.builder().activityModule(activityModule).concernedModule(new ConcernedModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.concerned_work_fragment;
    }

    @Override
    protected void initView(View view) {

        toolbar = (WdToolBar) view.findViewById(R.id.tb_feedback);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_re);
        rvConcernedList = (RecyclerView) view.findViewById(R.id.lv_concernedlist);//列表
        linNoMsg = (LinearLayout) view.findViewById(R.id.lin_nomsg);
        btnGo = (Button) view.findViewById(R.id.btn_go);

        //刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Load-more is turned off, so new data comes only from a header pull or a first load.
        refreshLayout.setEnableLoadMore(false);
        rvConcernedList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is attached to the RecyclerView only in showRecruits, so no rows appear
        // until the first successful load.
        concernedAdapter = new ConcernedAdapter(getContext(), recruits);

    }

    @Override
    protected void initListener() {

        //返回
        toolbar.getmLeftButton().setOnClickListener(v -> goBack());

        //取消关注/详情回调
        concernedAdapter.setItemListener(new ConcernedAdapter.ConcernedItemListener() {
            @Override
            public void onCancelFollowClick(final int position, final int recruitId) {
                showCancelDialog(position, recruitId);
            }

            @Override
            public void onItemClick(final int pos, String url) {

                // Any detail page already on the stack is finished first, so only one detail page
                // exists after this one opens.
                Activity activity = ActivityStack.getInstance().findActivity(JobDetailActivity.class);
                if (activity != null) {
                    ActivityStack.getInstance().finishActivity(activity);
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("go", 1);
                mIntent.putExtra("RecruitId", pos);
                // The posting URL is stored in AppSettings rather than passed as an intent extra.
                AppSettings.setRecruitUrl(url);
                openActivity(JobDetailActivity.class, mIntent);
            }
        });

        //刷新回调
        refreshLayout.setOnRefreshListener(refreshLayout -> fetchConcerned());

        //返回首页
        btnGo.setOnClickListener(v -> {

            Intent mIntent = new Intent();
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            openActivity(MainActivity.class,mIntent);
        });

    }

    private void showCancelDialog(final int position, final int recruitId) {

        String[] mItems = {"确定"};
        final ActionSheetDialog itemDialog = new ActionSheetDialog(getActivity(), mItems, null);
        itemDialog.title("确定要取消关注吗？").b(14.5f).show();

        // The sheet has one item, so any item click confirms. The dialog closes even when the
        // network check fails, and in that case nothing is sent.
        itemDialog.setOnOperItemClickL((parent, view, position1, id) -> {

            itemDialog.dismiss();
            if (checkNetwork()) {
                // The position is passed along with the id so that onUnfollowed can remove the
                // matching row.
                presenter.unfollowRecruit(position, recruitId);
            }
        });
    }

    /**请求网络*/
    private void fetchConcerned() {
        if (checkNetwork()) {
            presenter.loadFollowedRecruits();
        }
    }

    @Override
    public void showEmpty() {

        // Hides the whole refresh area, so pulling to refresh is unavailable until showRecruits
        // makes it visible again.
        super.showEmpty();
        refreshLayout.setVisibility(View.GONE);
        linNoMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecruits(FollowedRecruitListResBean info) {

        // Ends any pull-to-refresh animation with no delay, before the list contents are replaced.
        refreshLayout.finishRefresh(0); //结束刷新
        recruits.clear();
        recruits.addAll(info.getRecruitInfos());

        //setAdapter
        rvConcernedList.setAdapter(concernedAdapter);
        linNoMsg.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnfollowed(int position) {

        Log.i("ConcernedWorkFragment", "Corvin.unFollowRecruit: " + position);
        if (concernedAdapter != null) {
            // The row is removed from the shared list before the adapter is notified. When the
            // last row goes, the empty view replaces the list.
            recruits.remove(position);
            concernedAdapter.notifyItemRemoved(position);
            concernedAdapter.notifyDataSetChanged();

            if (concernedAdapter.getItemCount() <= 0) {
                showEmpty();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is paired by name: it starts here and ends in onPause.
        MobclickAgent.onPageStart("关注的工作");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关注的工作");
    }
}

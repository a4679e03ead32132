/*
 * Search screen for enterprises: on start it asks the presenter for an enterprise list and for hot
 * tags, then filters a stored list locally as the user types. The presenter answers through
 * setEnterpriseList and setEnterpriseHotTag. The first list delivered becomes the base for every
 * later text filter. Tapping a hot tag sends that tag's id back to the presenter. Typing, list
 * replies and clearing the box each replace the adapter's data and the empty-state view, and a
 * tapped row opens the enterprise's detail screen with its id and name.
 */
package com.brideza.mydagong.mywork.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.WorkItemAdapter;
import com.brideza.mydagong.mywork.presenter.SearchPresenter;
import com.brideza.mydagong.mywork.presenter.impl.SearchPresenterImpl;
import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.EnterpriseTag;
import com.brideza.mydagong.mywork.view.SearchView;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.viewbind.BindView;
import com.common.app.base.widget.tag.TagCloudAdapter;
import com.common.app.base.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseAppCompatActivity<SearchPresenter> implements TextWatcher, AdapterView.OnItemClickListener, SearchView {
    @BindView(id = R.id.commend_search_et)
    private EditText etSearch;
    @BindView(id = R.id.commend_search_tv_cancle, click = true)
    private TextView tvCancel;

    @BindView(id = R.id.hao_recycleview)
    private HaoRecyclerView recyclerView;

    @BindView(id = R.id.activity_search_tcl)
    private TagCloudLayout tagCloudLayout;
    private WorkItemAdapter enterpriseAdapter;
    /**
     * Display names of the hot tags in the order received; each setEnterpriseHotTag call appends
     * to it, and the whole list is handed to a new tag adapter.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Base list for text filtering, replaced only by the first setEnterpriseList call; it starts
     * empty, so typing before any reply yields no matches and the empty message.
     */
    private List<Enterprise> enterprises = new ArrayList<>();
    /**
     * Turns true on the first setEnterpriseList call and never goes back, so later lists are shown
     * but not stored.
     */
    private boolean hasShownResults = false;

    @Override
    protected int getToolbarTitle() {
        return 0;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        // The search bar and the cancel text are made visible here; clicking cancel finishes the
        // screen through widgetClick.
        findViewById(R.id.d_search_layout).setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        initRecyclerView();
        etSearch.setFocusable(true);
        etSearch.requestFocus();
        etSearch.addTextChangedListener(this);
        // The presenter is created here and must exist before the two requests below and before
        // any tag tap, which reuses it.
        mPresenter = new SearchPresenterImpl(this, this);
        mPresenter.getEnterpriseList();
        mPresenter.getEnterpriseHotTag();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        enterpriseAdapter = new WorkItemAdapter(recyclerView);
        recyclerView.setAdapter(enterpriseAdapter);
        // Row taps come back to onItemClick with the adapter position.
        recyclerView.setOnItemClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.commend_search_tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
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

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        // position indexes whatever list the adapter holds now, so after filtering it is the
        // position among the matches.
        Enterprise entity = enterpriseAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("eid", entity.getID());
        bundle.putString("name", entity.getEnterpriseName());
        readyGo(EnterpriseDetailInfoActivity.class, bundle);
    }

    @Override
    public void setEnterpriseHotTag(final List<EnterpriseTag> tags) {
        for (EnterpriseTag tag : tags) {
            //这里写所有的Tag的name
            tagNames.add(tag.getTagName());
        }
        // A new adapter is built over all accumulated names on each call, with search_tag_view as
        // the item layout.
        TagCloudAdapter tagAdapter = new TagCloudAdapter(this, tagNames, R.layout.search_tag_view);
        tagCloudLayout.setAdapter(tagAdapter);
        tagCloudLayout.setItemClickListener(new TagCloudLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The tapped position is looked up in the tags argument of this call, and that
                // tag's id is sent to the presenter.
                mPresenter.getHotTagEnterpriseList(tags.get(position).getID());
            }
        });
    }

    @Override
    public void setEnterpriseList(List<Enterprise> enterprises) {

        // The first result is kept as the base list for local filtering
        if (!hasShownResults) {
            this.enterprises = enterprises;
            // Only the displayed copy is cut: with 25 items, the field keeps all 25 while the
            // local variable becomes a subList view of the first 10.
            if (enterprises.size() > 10) {
                enterprises = enterprises.subList(0, 10);
            }
            hasShownResults = true;
        }
        // The empty state follows the list about to be shown, so an empty first reply shows the
        // no-result message.
        showEmptyResult(enterprises.size() == 0);
        // Every call shows the list it was given (the first one cut to ten), while only the first
        // call's full list is kept for filtering.
        enterpriseAdapter.setData(enterprises);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text, even a single space, filters the stored base list; filterEnterprises
        // also sets the empty state.
        if (editable.toString().length() > 0) {
            enterpriseAdapter.setData(filterEnterprises(editable.toString(), enterprises));
        } else {
            // Clearing the box restores the whole base list, not the ten-item cut: with 25 stored,
            // 25 rows come back.
            showEmptyResult(enterprises.size() == 0);
            enterpriseAdapter.setData(enterprises);
        }
    }

    /**
     * Case-insensitive substring match on the enterprise name, keeping list order: typing "ab"
     * keeps "Xab" and "ABc" but drops "Acd". For null or empty s it returns an empty list and
     * leaves the empty state unchanged.
     */
    public List<Enterprise> filterEnterprises(String s, List<Enterprise> enterprises) {
        List<Enterprise> newEnterpriseList = new ArrayList<>();
        if (s != null && s.length() > 0) {
            for (int i = 0; i < enterprises.size(); i++) {
                Enterprise enterprise = enterprises.get(i);
                if (enterprise.getEnterpriseName().toLowerCase().contains(s.toString().toLowerCase())) {
                    newEnterpriseList.add(enterprise);
                }
            }

            // The empty state follows the number of matches.
            showEmptyResult(newEnterpriseList.size() == 0);
        }
        return newEnterpriseList;
    }

    /** Shows "没有搜索到企业" when empty is true, or the list otherwise. */
    private void showEmptyResult(boolean empty) {
        // The click listener passed with the empty state does nothing, so the message offers no
        // action.
        setEmptyState(empty, empty ? "没有搜索到企业" : "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}

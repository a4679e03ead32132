/*
 * Feeds search results to a ListView, drawing each result as either a factory row or an
 * intermediary row depending on its type. Each row is bound through a ShowUtil holder stored as
 * the view's tag. It shows at most three tag labels in a horizontal list and opens the matching
 * detail screen when tapped. setResults replaces the result list, appendResults grows it, and
 * clearResults passes it to AttentionUtil; each is followed by a redraw.
 */
package com.brideza.mydagong.mywork.function.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.RecruitTagEntity;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.factoryDetail.LabelAdpater;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.util.AttentionUtil;
import com.brideza.mydagong.mywork.util.ShowUtil;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Starts empty. setResults may replace it with the caller's own list, which then stays shared.
     */
    private List<SearchResultEntity> results;

    public SearchResultAdapter(Activity context) {
        this.activity = context;
        this.results = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if(results==null){
            return 0;
        }
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, 0 and 1. That way ListView recycles a
        // row only into a position of the same kind, and the holder casts in getView hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultEntity entity = (SearchResultEntity) getItem(position);
        // Only type 0 is a factory result; every other type gets the intermediary row.
        if (entity.getType() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchResultEntity entity = (SearchResultEntity) getItem(position);
        int type = getItemViewType(position);

        switch (type) {
            case 0://工厂数据
                // A row is inflated only when none is recycled; a recycled row already carries a
                // holder of the same kind in its tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.layout_search_factory, parent, false);
                    ShowUtil.FactoryItemHolder holder = new ShowUtil.FactoryItemHolder(convertView, activity);
                    convertView.setTag(holder);
                }
                final ShowUtil.FactoryItemHolder holder = (ShowUtil.FactoryItemHolder) convertView.getTag();
                final FactoryEntity factoryEntity = entity.getEnterpriseInfo();
                holder.bind(factoryEntity);
                // Both layouts are hidden after each bind, so the search list never shows them,
                // whatever bind set.
                holder.addLayout.setVisibility(View.GONE);
                holder.cancelLayout.setVisibility(View.GONE);
                AlMostRecyclerView label = (AlMostRecyclerView) convertView.findViewById(R.id.rv_factory_item_factory_tag);
                label.setLayoutManager(new LinearLayoutManager(WodedagongApp.getInstance(), LinearLayoutManager.HORIZONTAL, false));
                List<RecruitTagEntity> recruitTag = factoryEntity.getRecruitTagList();
                // A null or empty tag list leaves this empty.
                List<String> recruitTagList = new ArrayList<>();
                if (recruitTag != null && !recruitTag.isEmpty()) {
                    for (RecruitTagEntity tagEntity: recruitTag) {
                        recruitTagList.add(tagEntity.getTagName());
                    }
                }
                if (!recruitTagList.isEmpty()) {
                    // Only the first three tags are shown. Five tags give a label adapter over the
                    // first three, and two tags show both.
                    if(recruitTagList.size() > 3) {
                        List<String> labelFinal = recruitTagList.subList(0, 3);
                        label.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), labelFinal));
                    }else {
                        label.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), recruitTagList));
                    }

                } else {
                    // A recycled row may still hold the previous entity's label adapter, so it is
                    // cleared when there are no tags.
                    label.setAdapter(null);
                }
                // The listener is set again on every bind, so a reused row opens the entity it now
                // shows rather than the one it showed before.
                convertView.setOnClickListener(new DebouncedClickListener(200) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        FactoryDetailActivity.start(activity,factoryEntity.getName(),factoryEntity.geteId(),true,0,2);
                    }
                });
                break;
            case 1://中介
                if(convertView == null) {
                    convertView= LayoutInflater.from(activity).inflate(R.layout.layout_intermediary_item,parent,false);
                    ShowUtil.IntermediaryItemHolder intermediaryViewHolder = new ShowUtil.IntermediaryItemHolder(convertView,activity);
                    convertView.setTag(intermediaryViewHolder);
                }

                final IntermediaryEntity intermediaryEntity = entity.getLaborInfo();
                final ShowUtil.IntermediaryItemHolder intermediaryHolder =(ShowUtil.IntermediaryItemHolder) convertView.getTag();
                intermediaryHolder.bind(intermediaryEntity,intermediaryHolder,position);
                AlMostRecyclerView lable = (AlMostRecyclerView) convertView.findViewById(R.id.rv_factory_item_factory_tag);
                lable.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                List<String> tagList = intermediaryEntity.getTagList();
                if(tagList != null && !tagList.isEmpty()){
                  // The same three-tag limit applies as for factory rows, taken from the
                  // intermediary's own string tag list.
                  if(tagList.size() > 3) {
                    List<String> labelFinal = tagList.subList(0, 3);
                    lable.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), labelFinal));
                  }else {
                    lable.setAdapter(new LabelAdpater(WodedagongApp.getInstance(), tagList));
                  }
                } else {
                  lable.setAdapter(null);
                }
                convertView.setOnClickListener(new DebouncedClickListener(200) {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        InterWebDetailActivity.start(activity, intermediaryEntity.getLaborShorName(), intermediaryEntity.getLCID(),
                                intermediaryEntity.getJFFSpID(), null, true, 0L, 0,2);
                    }
                });
                break;

        }

        return convertView;
    }

    public void clearResults() {
        // Whatever applySearchChanges does to the list becomes visible through the redraw that
        // follows.
        AttentionUtil.applySearchChanges(results);
        notifyDataSetChanged();
    }

    public void setResults(List<SearchResultEntity> list) {
        if(list==null){
            results.clear();
        }else {
            // The adapter keeps the given list itself, so later changes by the caller, or by
            // appendResults, act on the same object.
            results = list;
        }
        notifyDataSetChanged();
    }

    public void appendResults(List<SearchResultEntity> list) {
        // A null page is ignored, and the list and display stay as they were.
        if (list == null) {
            return;
        }
        results.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
    }

    public interface OnItemChildClickListener {
    }
}

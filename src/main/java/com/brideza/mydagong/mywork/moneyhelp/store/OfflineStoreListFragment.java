/*
 * Lists offline stores grouped by area. The caller passes area groups and the user's location to
 * updateStores, which sorts the hubs inside each group with StoreComparator, sorts the groups with
 * DistanceComparator, and refreshes the adapter. OfflineStoreAdapter draws each group as an area
 * name above a nested list, and SubStoreAdapter fills that list with one row per hub showing its
 * type icon, distance and a divider. Tapping a hub posts it, with the location, as a sticky event
 * on key 1997 and then opens the store detail page that reads that event. updateStores needs
 * initData to have created the adapter first.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.route.RouteTargets.AppRouteTarget;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.OfflineStoreModel;
import com.brideza.mydagong.mywork.bean.SubStoreModel;
import com.brideza.mydagong.mywork.domain.event.StoreDetailBus;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils.DistanceComparator;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils.StoreComparator;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineStoreListFragment extends BaseNoPagerFragment {

    /**
     * This is the same list object the adapter holds, so updateStores refills it in place instead
     * of replacing it.
     */
    private ArrayList<OfflineStoreModel> stores = new ArrayList<>();
    private OfflineStoreAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Location from the last updateStores call; both adapters read it for distances, and it is
     * passed on to the detail page.
     */
    private BDLocation location;

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OfflineStoreAdapter(getActivity(), stores);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected boolean initInjector(ActivityModule module) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_store_list;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_store_list);
    }

    @Override
    protected void initListener() {
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("线下门店");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("线下门店");
    }

    public void updateStores(ArrayList<OfflineStoreModel> stores, BDLocation location) {

        // The location is stored before the adapter refresh, so rows bound after
        // notifyDataSetChanged use the new location.
        this.location = location;
        this.stores.clear();
        for (int i = 0; i < stores.size(); i++) {
            List<HubAreaResBean.HubAreaListBean.HubListBean> itemList = stores.get(i).getHubAreaListBean().getHubList();
            // Each group's hub list is sorted in place, which also reorders the caller's objects.
            Collections.sort(itemList, new StoreComparator(location));
        }

        // The caller's list is itself reordered here, before its groups are copied into the
        // adapter's list.
        Collections.sort(stores, new DistanceComparator(location));
        this.stores.addAll(stores);
        adapter.notifyDataSetChanged();
        Log.i("OfflineFragment", "Corvin.receiveSuccessMessage: here");
    }


    class OfflineStoreAdapter extends MultiItemTypeAdapter<OfflineStoreModel> {

        /**
         * Scratch list shared by every group row; convert clears it before handing it to
         * toSubStoreList.
         */
        private ArrayList<SubStoreModel> subStores = new ArrayList<>();

        OfflineStoreAdapter(Context context, List<OfflineStoreModel> datas) {
            super(context, datas);
            addItemViewDelegate(new com.zhy.adapter.recyclerview.base.ItemViewDelegate<OfflineStoreModel>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.store_list;
                }

                @Override
                public boolean isForViewType(OfflineStoreModel item, int position) {
                    return item != null;
                }

                @Override
                public void convert(ViewHolder holder, OfflineStoreModel offlineStoreModel, int position) {
                    subStores.clear();
                    HubAreaResBean.HubAreaListBean hubAreaListBean = offlineStoreModel.getHubAreaListBean();
                    if (hubAreaListBean != null) {
                        // A group with a null or empty hub list gets no nested adapter, but its
                        // area name is still set.
                        if (hubAreaListBean.getHubList() != null && hubAreaListBean.getHubList().size() > 0) {
                            ArrayList<SubStoreModel> list = BankUtils.toSubStoreList(subStores, hubAreaListBean.getHubList(), location);
                            AlMostRecyclerView subList = (AlMostRecyclerView) holder.getView(R.id.recycler_sublist);
                            // Every bind creates a new layout manager and a new SubStoreAdapter
                            // for the nested list.
                            subList.setLayoutManager(new LinearLayoutManager(context));
                            subList.setAdapter(new SubStoreAdapter(context, list));
                        }
                        holder.setText(R.id.hub_city, hubAreaListBean.getAreaName());
                    }
                }
            });
        }
    }

    class SubStoreAdapter extends MultiItemTypeAdapter<SubStoreModel> {

        SubStoreAdapter(Context context, List<SubStoreModel> datas) {
            super(context, datas);
            addItemViewDelegate(new com.zhy.adapter.recyclerview.base.ItemViewDelegate<SubStoreModel>() {
                // Holds the distance view of the row bound most recently; each convert call
                // reassigns it.
                private TextView distanceView;

                @Override
                public int getItemViewLayoutId() {
                    return R.layout.sub_store_item;
                }

                @Override
                public boolean isForViewType(SubStoreModel item, int position) {
                    return item != null;
                }

                @Override
                public void convert(ViewHolder holder, SubStoreModel subStoreModel, int position) {
                    Log.i("offline", "Corvin.convert: here");
                    HubAreaResBean.HubAreaListBean.HubListBean item = subStoreModel.getHubListBean();
                    holder.setText(R.id.tv_store_name, item.getHubName());
                    holder.setText(R.id.tv_store_address, item.getAddress());
                    distanceView = holder.getView(R.id.tv_store_distance);
                    int type = item.getHubType();
                    // Type 1 gets the blue icon, and every other type gets the orange one.
                    switch (type) {
                        case 1:
                            holder.setImageResource(R.id.iv_type, R.mipmap.icon_centre_blue);
                            break;
                        default:
                            holder.setImageResource(R.id.iv_type, R.mipmap.icon_store_orange);
                            break;
                    }
                    // A hub without coordinates gets its distance text cleared here.
                    if (item.getLonglat() != null) {
                        double latitude = item.getLonglat().getLatitude();
                        double longitude = item.getLonglat().getLongitude();

                        BankUtils.showDistance(location, latitude, longitude, distanceView);
                    } else {
                        distanceView.setText("");
                    }
                    // The divider is hidden only under the last row. In a 3-hub list, rows 0 and 1
                    // show it and row 2 does not.
                    if (position == datas.size() - 1) {
                        holder.setVisible(R.id.store_line, false);
                    } else {
                        holder.setVisible(R.id.store_line, true);
                    }

                    holder.getConvertView().setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            // pass the selected store to the detail page
                            RxBus2.getInstance().postSticky(1997, new StoreDetailBus(item, location));
                            // The sticky post happens before the page opens, so the detail
                            // fragment's subscription finds the event waiting.
                            openFragment(AppRouteTarget.STORE_DETAIL);
                        }
                    });
                }
            });
        }
    }

}

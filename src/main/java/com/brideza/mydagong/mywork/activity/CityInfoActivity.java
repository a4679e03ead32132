/*
 * Shows a searchable list of provinces, cities or banks, chosen by the ACTION extra, and returns
 * the picked item to the caller. The presenter delivers the list through one of the set...List
 * callbacks, which stores it in commonList and attaches a new adapter. Typing in the search box
 * swaps the adapter's data between a filtered list and the full one, and a tap reads the item from
 * whichever list is shown. Picking a province starts this activity again for that province's
 * cities, and onActivityResult passes the city result back up and finishes, so the first caller
 * gets the province and city together.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.CityListAdapter;
import com.brideza.mydagong.mywork.presenter.CityInfoPresenter;
import com.brideza.mydagong.mywork.entity.Common;
import com.brideza.mydagong.mywork.presenter.impl.CityInfoPresenterImpl;
import com.brideza.mydagong.mywork.view.CitiInfoView;

import frame.havery.com.ui.adapter.BGAOnRVItemClickListener;
import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.haorefresh.RecycleViewDivider;
import frame.havery.com.ui.viewbind.BindView;

import java.util.ArrayList;
import java.util.List;

public class CityInfoActivity extends BaseAppCompatActivity<CityInfoPresenter> implements TextWatcher, CitiInfoView, BGAOnRVItemClickListener {

    @BindView(id = R.id.activity_city_rv)
    private RecyclerView recyclerView;
    @BindView(id = R.id.activity_city_root)
    private View rootView;
    @BindView(id = R.id.commend_search_et)
    private EditText searchEdit;

    public static final String PROVINCE_INFO = "province_Info";
    public static final String CITY_INFO = "city_info";
    public static final String BANK_INFO = "bank_info";
    public static final String ACTION = "action";
    /**
     * Request code for the city picker and result code for province and city results; bank results
     * use 2 instead.
     */
    public static final int RESULT_CODE = 1;
    private String action;
    private String provinceId;
    private String provinceName;
    List<Common> commonList;
    private List<Common> filteredList;
    private CityListAdapter adapter;
    private EditText unusedEdit;
    /**
     * True while the adapter shows filteredList, so item positions must be looked up there rather
     * than in commonList.
     */
    private boolean isFiltered = false;

    @Override
    protected int getToolbarTitle() {
        return 0;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_citi_info;
    }

    /**
     * The ACTION extra picks the title, the search hint and which list the presenter loads;
     * province_id is only used to load the city list and is passed back with the city result.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mPresenter = new CityInfoPresenterImpl(CityInfoActivity.this, this);
        action = getIntent().getStringExtra(ACTION);
        provinceId = getIntent().getStringExtra("province_id");
        provinceName = getIntent().getStringExtra("province_name");
        if (action.equals(PROVINCE_INFO)) {
            setToolbarTitle("选择省份");
            searchEdit.setHint("搜索省份");
            mPresenter.getProvinceList();
        } else if (action.equals(CITY_INFO)) {
            setToolbarTitle("选择城市");
            searchEdit.setHint("搜索城市");
            mPresenter.getCityList(provinceId);
        } else if (action.equals(BANK_INFO)) {
            setToolbarTitle("选择开户银行");
            searchEdit.setHint("搜索开户银行");
            mPresenter.getBankList();
        }
        searchEdit.addTextChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        commonList = new ArrayList<>();
        filteredList = new ArrayList<>();
        getToolbar().setLeftButtonRes(R.drawable.back);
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Does nothing until a list has arrived and an adapter exists. A query with at least one match
     * shows the matches; an empty query, or one with no match, shows the full list again and
     * clears isFiltered.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (adapter == null) {
            return;
        }
        List<Common> result = filterList(s.toString(), commonList);
        if (result != null && result.size() > 0) {
            adapter.setData(result);
            filteredList = result;
            isFiltered = true;
        } else {
            isFiltered = false;
            adapter.setData(commonList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Any result from the chained city picker except a cancel is forwarded with RESULT_CODE, and
     * this screen closes as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            setResult(RESULT_CODE, data);
            finish();
        }
    }

    /**
     * Each list callback replaces commonList and builds a new adapter with its own mode number (2
     * here, 1 for cities, 0 for provinces), so later filtering works on the new list.
     */
    @Override
    public void setBankList(List<Common> districtList) {
        commonList = districtList;
        adapter = new CityListAdapter(recyclerView, 2);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(districtList);
    }

    @Override
    public void setCityList(List<Common> cityList) {
        commonList = cityList;
        adapter = new CityListAdapter(recyclerView, 1);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(cityList);
    }

    @Override
    public void setProvinceList(List<Common> provinceList) {
        commonList = provinceList;
        adapter = new CityListAdapter(recyclerView, 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        adapter.setData(provinceList);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     * Case-insensitive substring match on the name field that fits the current action. A null or
     * empty query returns an empty list, which onTextChanged treats as "show everything". It also
     * sets filteredList to the full list; onTextChanged overwrites that with the result when there
     * are matches.
     */
    public List<Common> filterList(String name, List<Common> commonList) {
        List<Common> result = new ArrayList<>();
        if (name != null && name.length() > 0) {
            for (int i = 0; i < commonList.size(); i++) {
                Common info = commonList.get(i);
                if (action.equals(PROVINCE_INFO)) {
                    if (info.getProvinceName().toLowerCase().contains(name.toString().toLowerCase())) {
                        result.add(info);
                    }
                } else if (action.equals(BANK_INFO)) {
                    if (info.getBankName().toLowerCase().contains(name.toString().toLowerCase())) {
                        result.add(info);
                    }
                } else if (action.equals(CITY_INFO)) {
                    if (info.getCityName().toLowerCase().contains(name.toString().toLowerCase())) {
                        result.add(info);
                    }
                }
            }
        }
        filteredList = commonList;
        return result;
    }

    /**
     * The position is read from the list the adapter currently shows. A province opens the city
     * picker for that province with a request code; a bank finishes with result code 2 and its id
     * and name; a city finishes with RESULT_CODE and both the province and city ids and names.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Common commondata = new Common();
        if (isFiltered) {
            commondata = filteredList.get(position);
        } else {
            commondata = commonList.get(position);
        }
        if (action.equals(PROVINCE_INFO)) {
            provinceId = commondata.getID();
            provinceName = commondata.getProvinceName();
            Intent intent = new Intent(CityInfoActivity.this, CityInfoActivity.class);
            intent.putExtra("action", "city_info");
            intent.putExtra("province_id", provinceId);
            intent.putExtra("province_name", provinceName);
            startActivityForResult(intent, RESULT_CODE);
        } else if (action.equals(BANK_INFO)) {
            String info_id = commondata.getID();
            String info_item = commondata.getBankName();
            Intent data = new Intent();
            data.putExtra("bank_id", info_id);
            data.putExtra("bank_name", info_item);
            setResult(2, data);
            finish();
        } else if (action.equals(CITY_INFO)) {
            String info_id = commondata.getID();
            String info_item = commondata.getCityName();
            Intent data = new Intent();
            data.putExtra("province_id", provinceId);
            data.putExtra("province_name", provinceName);
            data.putExtra("city_id", info_id);
            data.putExtra("city_name", info_item);
            setResult(RESULT_CODE, data);
            finish();
        }
    }
}

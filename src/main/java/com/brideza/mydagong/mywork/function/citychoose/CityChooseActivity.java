/*
 * Lets the user pick a city, either from a server-loaded list grouped by area or from the current
 * location label, and returns it to the caller. The presenter loads the list into cityList, which
 * the AreaCityAdapter shares by reference. The location comes from LocationGetService as an
 * EventBus MessageEvent. Every choice ends in selectCity, which puts the CityEntity into the
 * launching intent as "city_chosen", sets RESULT_OK and finishes. initView must run before
 * initData, because setCityChooseListener uses the adapter that setupRecyclerView creates.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.commonutils.NetworkUtil;
import com.common.app.base.easydialog.EasyButton;
import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.WoDaCityEntity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.service.LocationGetService;
import com.brideza.mydagong.mywork.util.AmountFormatter;
import com.brideza.mydagong.mywork.util.CityLookupUtils;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityChooseActivity extends DgzsBaseActivity<CityChoosePresenter> implements CityChooseView {
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.list_view)
    RecyclerView mListView;

    @BindView(R.id.loc_text_view)
    TextView mLocTextView;
    @BindView(R.id.loc_layout)
    View mLocLayout;
    @BindView(R.id.progress_state_view)
    ProgressStateLayout mProgressStateView;
    @BindView(R.id.location_operation_layout)
    View mLocationOperationLayout;
    @BindView(R.id.location_try_again_text_view)
    View mLocationTryAgainTextView;

    /**
     * The same list instance is handed to the adapter, so loads change it in place with clear and
     * addAll rather than replacing it.
     */
    private List<WoDaCityEntity> cityList = new ArrayList<>();
    private AreaCityAdapter areaAdapter;
    /**
     * Set only after a location event carries both a district and a city; while it is empty, each
     * onStart asks for the location again.
     */
    private String locationCity;
    /**
     * Overwritten from the location label whenever a choice is made, so it does not persist a list
     * pick.
     */
    private String selectedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        ButterKnife.bind(this);
        // Registration lasts from onCreate to onDestroy, so location results that arrive while the
        // screen is stopped still update the label.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        presenter = new CityChoosePresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {

        TextView mTitle_view = findViewById(R.id.title_view);
        mTitle_view.setText(getTitle());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityChooseActivity.this.finish();
            }
        });
        setupRecyclerView();
    }

    @Override
    public void initData() {
        setCityChooseListener();
    }


    /**
     * Reloads only when the network check passes. Otherwise it shows state 500, and tapping that
     * state runs this again until connectivity returns.
     */
    @Override
    public void initListener() {
        if (checkNetwork()) {
            mProgressStateView.showLoading();
            presenter.loadCities();
        } else {
            // State 500 is the same code the presenter reports for a network error, so offline and
            // failed requests share one retry screen.
            mProgressStateView.showStateByCode(500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListener();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the "getting" placeholder first, and onClick ignores taps while that placeholder
        // is showing.
        if (TextUtils.isEmpty(locationCity)) {
            mLocTextView.setText(R.string.location_getting);
            startService(new Intent(getApplicationContext(), LocationGetService.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 3 events are handled here; their bundle carries "district" and "city" strings.
        if (event.type == 3) {
            Bundle bundle = event.bundle;
            String district = bundle.getString("district");
            String city = bundle.getString("city");
            // Both values must be present. The district, not the city, becomes the label and
            // locationCity. Otherwise the failure text and the retry layout are shown.
            if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(city)) {
                locationCity = district;
                mLocTextView.setText(district);
                mLocationOperationLayout.setVisibility(View.GONE);
            } else {
                mLocTextView.setText(R.string.location_fail);
                mLocationOperationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.loc_layout, R.id.location_try_again_text_view})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.loc_layout) {
            // The label text doubles as the chosen name, so both placeholder texts are rejected
            // before any lookup.
            selectedCity = mLocTextView.getText().toString();
            if (TextUtils.equals(selectedCity, getString(R.string.location_fail)) || TextUtils.equals(selectedCity, getString(R.string.location_getting))) {
                return;
            }
            // When the label matches no known city, a stand-alone CityEntity is built from the
            // persisted coordinates with an empty id and a fixed area name. This happens only once
            // a city list has been cached in AppStateHolder, which the presenter does after a
            // successful load.
            CityEntity cityEntity = CityLookupUtils.findCity(selectedCity, "");
            if (cityEntity != null) {
                selectCity(cityEntity);
            } else {
                if (AppStateHolder.getInstance().getCityList() != null) {
                    LocationInfoEntity locationInfo = PersistenceUtil.getRealLocationInfo();
                    CityEntity currentCity = new CityEntity();
                    currentCity.setLo(locationInfo.getLongitude());
                    currentCity.setLa(locationInfo.getLatitude());
                    currentCity.setCityId("");
                    currentCity.setAreaName("其他");
                    currentCity.setName(selectedCity);
                    currentCity.setSelect(0);
                    selectCity(currentCity);
                }
            }
        } else if (id == R.id.location_try_again_text_view) {
            showLocationPermissionDialog();
        }
    }

    private void showLocationPermissionDialog() {
        String message = "请检查定位权限, 在设置中(手机管家中)允许位置权限";
        // Without a network only a toast is shown, and the permission dialog is skipped.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            message = "请检查网络";
            showToast(message);
            return;
        }

        EasyDialog.Builder<EasyDialog> builder = new EasyDialog.Builder<>(CityChooseActivity.this);
        builder.setTitle("提示");
        builder.setContent(message);
        builder.setCanceledOnTouchOutside(false);
        builder.setMessage("去设置");
        builder.setSubMessage("取消");

        // Only the positive button has a handler, which opens the location settings; the other
        // button just dismisses the dialog.
        builder.setPositiveCallback(
                new EasyDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        AmountFormatter.openLocationSettings(CityChooseActivity.this);
                    }
                });

        EasyDialog dlg = builder.create();
        dlg.show();
    }

    private void setCityChooseListener() {
        areaAdapter.setCallBack(new AreaCityAdapter.CityChooseCallback() {
            @Override
            public void onCityChosen(CityEntity subCity, String province) {
                // Matching is by substring, so choosing "Lin" also marks "Linyi" and any other
                // name that contains it; every other city is cleared.
                for (WoDaCityEntity province_city : cityList) {
                    for (CityEntity city : province_city.getCityList()) {
                        if (city.getName().contains(subCity.getName())) {
                            city.setSelect(1);
                        } else {
                            city.setSelect(0);
                        }
                    }
                }
                areaAdapter.notifyDataSetChanged();
                selectCity(subCity);
            }
        });
    }

    private void setupRecyclerView() {
        mListView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new AreaCityAdapter(this, cityList);
        mListView.setAdapter(areaAdapter);
    }

    private void selectCity(CityEntity city) {
        // The chosen city is written into this screen's own launch intent, and that intent is sent
        // back as the result.
        getIntent().putExtra("city_chosen", city);
        setResult(RESULT_OK, getIntent());
        // Compares the chosen name with the current location label. The flag passed to applyFlag
        // is true when either one contains the other, for example "Haidian" against "Haidian".
        selectedCity = mLocTextView.getText().toString();
        if (city != null && !TextUtils.isEmpty(city.getName()) && !TextUtils.isEmpty(selectedCity)) {
            PersistenceUtil.saveAreaName(city.getAreaName());
            boolean changed = city.getName().contains(selectedCity) || selectedCity.contains(city.getName());
            AppStateHolder.getInstance().applyFlag(changed);
        }
        finish();
    }

    @Override
    public void onCityListGet(boolean success, String msg, int code, List<WoDaCityEntity> cities, List<CityEntity> hotCityList, String[] location) {
        // Cleared before the success check, so a failed load leaves cityList empty.
        cityList.clear();
        if (success) {
            mProgressStateView.showContent();

            if (cities != null) {
                cityList.addAll(cities);
            }
            if (cityList == null) cityList = new ArrayList<>();

            CityEntity currentCity = PersistenceUtil.getCurrentCity();
            Log.i("CityChooseActivity", "Tyranny.onCityListGet 223: " + String.valueOf(currentCity));
            if (cities != null) {
                for (WoDaCityEntity pcity : cities) {
                    if (pcity == null) {
                        continue;
                    }
                    for (CityEntity sub : pcity.getCityList()) {
                        // The city saved by PersistenceUtil is marked as selected by a substring
                        // match, and all the others are cleared, before the adapter redraws.
                        if (sub.getName().contains(currentCity.getName())) {
                            sub.setSelect(1);
                        } else {
                            sub.setSelect(0);
                        }
                    }
                }
            }
            areaAdapter.notifyDataSetChanged();
        } else {
            showToast(msg);
            // The error state's tap runs initListener, which checks the network again before
            // reloading.
            mProgressStateView.showStateByCode(code, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListener();
                }
            });
        }
    }
}

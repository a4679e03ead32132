/*
 * Shows offline stores in two tabs, a list and a map, that share one container and one store list.
 * initData first checks the location permission. Whether it is granted or denied,
 * locateAndLoadStores then picks saved coordinates or starts live location, and
 * loadStoresByLocation records the location and asks the presenter for stores. showStores turns
 * the response into storeList and hands it to both fragments together with currentLocation. The
 * locating flag records an unfinished live location request, so onDestroy can stop it.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import androidx.fragment.app.FragmentManager;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.OfflineStoreModel;
import com.brideza.mydagong.mywork.fragment.OfflineStoreMapFragment;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.LocationHelper;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OfflineStoreActivity extends BaseMvpActivity<MoneyHelpContract.OfflineStorePresenter>
        implements MoneyHelpContract.OfflineStoreView, EasyPermissions.PermissionCallbacks
{

    private WdToolBar toolbar;
    private TabLayout  tabLayout;
    private FragmentManager fragmentManager;

    private OfflineStoreListFragment listFragment;
    private OfflineStoreMapFragment  mapFragment;

    /**
     * Set in loadStoresByLocation and read in showStores, so the fragments get the location that
     * the load was started from.
     */
    private BDLocation                        currentLocation;
    /**
     * One list object is shared with both fragments. updateStoreList clears and refills it rather
     * than replacing it.
     */
    private ArrayList<OfflineStoreModel>      storeList      = new ArrayList<>();
    private boolean                           locating;

    /**
     * Both location permissions are requested together; onPermissionsGranted compares the granted
     * count against this array's length.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected boolean initInjector(ActivityModule activityComponent)
    {
        DaggerOfflineStoreComponent
                .builder()
                .activityModule(activityComponent)
                .offlineStoreModule(new OfflineStoreModule(this, this))
                .build()
                .inject(this);
        return true;
    }

    /**
     * Loading starts from the permission check, so no store request is made until that check or
     * the permission callbacks run.
     */
    @Override
    protected void initData() {
        Log.i("OfflineStoreActivity", "Kestrel.initData: here");
        checkLocationPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_store;
    }

    @Override
    protected void initListeners() {
        toolbar.getmLeftButton().setOnClickListener(view -> closeActivity(OfflineStoreActivity.this));
    }

    /**
     * initFragments must run before initTabs, because initTabs uses fragmentManager and
     * listFragment right away.
     */
    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        toolbar = (WdToolBar) findViewById(R.id.tb_feedback);
        tabLayout = (TabLayout) findViewById(R.id.st_select);

        initFragments();
        initTabs();
    }


    /**
     * 检查定位权限
     */
    private void checkLocationPermission()
    {
        boolean getLocationPerm = EasyPermissions.hasPermissions(this, permissions);
        if (!getLocationPerm)
        {
            Log.i("OfflineStoreActivity", "Kestrel.requestCodePermission: here");
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission),
                    1, permissions);
        } else
        {
            Log.i("OfflineStoreActivity", "Kestrel.requestCodePermission: here2");
            locateAndLoadStores();
        }
    }

    /**
     * Saved coordinates are used only when both are non-null, greater than zero and not
     * Double.MIN_VALUE; for example, a saved latitude of 0 or -3.5 leads to live location instead.
     */
    private void locateAndLoadStores()
    {
        showLoading();
        // 已保存的经纬度有效时直接使用，否则重新定位
        if (AppSettings.getLatitude() != null && AppSettings.getLatitude() > 0 && AppSettings.getLatitude() != Double.MIN_VALUE && AppSettings.getLongitude() != null && AppSettings.getLongitude() > 0 && AppSettings.getLongitude() != Double.MIN_VALUE) {
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(AppSettings.getLatitude());
            bdLocation.setLongitude(AppSettings.getLongitude());

            loadStoresByLocation(bdLocation);
            Log.i("OfflineStoreActivity", "Kestrel.iniData: here");
        }else{
            Log.i("OfflineStoreActivity", "Kestrel.iniData: here22");
            locating = true;
            // A null fix only shows a toast. Location keeps running and locating stays true, so a
            // later fix can still load the stores, or onDestroy stops the request.
            LocationHelper.getInstance().startLocation(new BDAbstractLocationListener()
            {
                @Override
                public void onReceiveLocation(BDLocation location)
                {
                    if (location != null)
                    {
                        loadStoresByLocation(location);
                        LocationHelper.getInstance().stopLocation();
                        locating = false;
                    } else
                    {
                        ToastUtils.show("定位获取失败");
                    }
                }
            });
        }
    }

    /**
     * Each fragment is created once and then reused across tab switches, so each keeps its own
     * instance between switches.
     */
    private void initFragments()
    {
        fragmentManager = getSupportFragmentManager();
        listFragment = new OfflineStoreListFragment();
        mapFragment = new OfflineStoreMapFragment();
    }

    /**
     * Tab 0 is selected and the list fragment is placed before the listener is attached, so the
     * first display does not depend on a selection callback.
     */
    private void initTabs()
    {
        tabLayout.addTab(tabLayout.newTab().setText(R.string.store_list));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.store_map_pos));

        tabLayout.getTabAt(0).select();

        fragmentManager
                .beginTransaction()
                .replace(R.id.fl_store_root, listFragment, OfflineStoreListFragment.class.getName
                        ())
                .commit();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Position 0 is the store list and any other position is the map, in the order the
                // tabs were added above.
                if (tab.getPosition() == 0)
                {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_store_root, listFragment, OfflineStoreListFragment
                                    .class.getName())
                            .commit();
                } else
                {
                    fragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_store_root, mapFragment, OfflineStoreMapFragment
                                    .class.getName())
                            .commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }

    /**
     * The presenter call takes no arguments. The location reaches the fragments only through
     * currentLocation when showStores runs.
     */
    private void loadStoresByLocation(BDLocation location)
    {
        currentLocation = location;
        Log.i("OfflineStoreActivity", "Kestrel.getOffLineStoreData: " + location.getLatitude());
        Log.i("OfflineStoreActivity", "Kestrel.getOffLineStoreData: " + location.getLongitude());

        presenter.loadOfflineStores();
    }

    /**
     * A null response leaves the previous contents of storeList unchanged; otherwise the list is
     * rebuilt with one OfflineStoreModel per hub area.
     */
    private void updateStoreList(HubAreaResBean hubAreaResBean)
    {

        if (hubAreaResBean != null)
        {
            storeList.clear();

            for (HubAreaResBean.HubAreaListBean hubAreaListBean : hubAreaResBean.getHubAreaList())
            {
                storeList.add(new OfflineStoreModel(hubAreaListBean));
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        // With one of the two denied, onPermissionsDenied follows and loads instead.
        if (perms.size() == permissions.length)
        {
            locateAndLoadStores();
        }
    }


    /**
     * Even without location permission the stores are still loaded, after a toast warning that
     * distances may be wrong. Saved coordinates or a live location attempt are then used as usual.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        ToastUtils.show(R.string.no_gps_distance_will_wrong);
        Log.i("OfflineStoreActivity", "Kestrel.onPermissionsDenied: here");
        locateAndLoadStores();
    }


    /**
     * Both fragments always receive the same list and location. The map gets setStores when its
     * root view already exists and updateStores when it does not.
     */
    @Override
    public void showStores(HubAreaResBean hubAreaResBean)
    {
        hideLoading();

        if (listFragment != null && mapFragment != null)
        {
            updateStoreList(hubAreaResBean);
            listFragment.updateStores(storeList, currentLocation);
            if (mapFragment.getRootView() != null){
                mapFragment.setStores(storeList, currentLocation);
            }else{
                mapFragment.updateStores(storeList, currentLocation);
            }
        }
    }

    /**
     * Stops a live location request that is still running before the activity is destroyed.
     */
    @Override
    protected void onDestroy()
    {
        if (locating)
        {
            LocationHelper.getInstance().stopLocation();
            locating = false;
        }
        super.onDestroy();
    }

    /**
     * Back behaves like the toolbar's left button and closes through closeActivity.
     */
    @Override
    public void onBackPressed()
    {
        closeActivity(OfflineStoreActivity.this);
    }

    /**
     * Without this forwarding, EasyPermissions would never call onPermissionsGranted or
     * onPermissionsDenied, and stores would not load after the permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults)
    {
        //转发结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

/*
 * Shows one hub on a Baidu map. onCreate reads the hub, the distance text and the user location
 * from the Intent extras, and fills the bottom panel with them. It then centres the map on the hub
 * at zoom 18, adds a marker, and shows a bubble with the hub name. Tapping the route row opens a
 * Baidu Map transit route from the user's location to the hub. The map view follows the activity's
 * resume, pause and destroy, and the two marker icons are recycled on destroy.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.common.BaseActivity;

public class OfflineStoreMapDetail extends BaseActivity {

    @BindView(R.id.mTexturemap)
    com.baidu.mapapi.map.TextureMapView mTexturemap;
    @BindView(R.id.offline_store_name)
    TextView offlineStoreName;
    @BindView(R.id.offline_store_distance)
    TextView offlineStoreDistance;
    @BindView(R.id.offline_store_address)
    TextView offlineStoreAddress;
    @BindView(R.id.route_rela)
    RelativeLayout routeRela;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    private BaiduMap baiduMap;

    private InfoWindow infoWindow;

    /**
     * 橙色门店图标
     */
    private BitmapDescriptor orangeIcon;

    /**
     * 蓝色图标
     */
    private BitmapDescriptor blueIcon;
    /**
     * Hub coordinates, set in onCreate and used as the route's end point.
     */
    private double latitude, longitude;
    private String distance;
    private HubAreaResBean.HubAreaListBean.HubListBean hubBean;
    private BDLocation location;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map_detail);
        ButterKnife.bind(this);
        routeRela.setOnClickListener(v -> openTransitRoute());

        blueIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_blue_big);
        orangeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_orange_big);
        baiduMap = mTexturemap.getMap();
        baiduMap.setMyLocationEnabled(true);

        // The caller must supply the extras hubBean, dis and bdLocation; the hub and its
        // coordinates are read right away.
        hubBean = (HubAreaResBean.HubAreaListBean.HubListBean) getIntent().getSerializableExtra("hubBean");
        distance = getIntent().getStringExtra("dis");
        location = getIntent().getParcelableExtra("bdLocation");
        offlineStoreDistance.setText(distance);
        offlineStoreName.setText(hubBean.getHubName());
        offlineStoreAddress.setText(hubBean.getAddress());

        latitude = hubBean.getLonglat().getLatitude();
        longitude = hubBean.getLonglat().getLongitude();

        LatLng center = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(center).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        OverlayOptions option = buildMarker(hubBean);
        baiduMap.addOverlay(option);

        Button button = new Button(this);
        button.setBackgroundResource(R.mipmap.img_bubble_anim);
        button.setText(hubBean.getHubName());
        LatLng ll = center;
        // The bubble is drawn at the hub point, shifted by this offset.
        int yOffset = -135;

        // The bubble is a Button, styled with the bubble image and the hub name, and turned into a
        // bitmap.
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, yOffset, null);
        baiduMap.showInfoWindow(infoWindow);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mTexturemap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTexturemap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTexturemap.onDestroy();
        // The icons are released only after the map view is destroyed.
        if (blueIcon != null) {
            blueIcon.recycle();
        }
        if (orangeIcon != null) {
            orangeIcon.recycle();
        }
    }

    @NonNull
    private OverlayOptions buildMarker(HubAreaResBean.HubAreaListBean.HubListBean item) {
        double latitude = item.getLonglat().getLatitude();
        double longitude = item.getLonglat().getLongitude();
        // Type 0 gets the blue circle, and any other type gets the orange one.
        BitmapDescriptor icon = item.getHubType() == 0 ? blueIcon : orangeIcon;
        // The hub's id, type and title travel with the marker in its extra-info bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getHubID());
        bundle.putInt("type", item.getHubType());
        bundle.putString("title", item.getHubName());
        return new MarkerOptions()
                .icon(icon)
                .visible(true)
                .extraInfo(bundle)
                .position(new LatLng(latitude, longitude));
    }

    public void openTransitRoute() {
        // The start point is the location from the Intent, and the end point is the hub
        // coordinates stored in onCreate.
        LatLng sLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng eLatLng = new LatLng(latitude, longitude);
        RouteParaOption transitOption = new RouteParaOption()
                .startName(getString(R.string.my_position))
                .endName(hubBean.getHubName())
                .startPoint(sLatLng)
                .endPoint(eLatLng)
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
        // If opening the route throws, the stack trace is printed and the user stays on this
        // screen.
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(transitOption, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

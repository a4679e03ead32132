/*
 * Shows the hubs of offline stores as markers on a Baidu map. Tapping a marker selects its hub and
 * opens a detail panel with a transit-route shortcut. setStores or updateStores supply the stores
 * and the user's location. initViewHook then flattens the hubs into one list, adds a marker for
 * each, and centres and zooms the map on their extreme coordinates. Taps share state through
 * previousMarker, which the next tap restores to a small icon, and selectedMarker, which openRoute
 * reads. They also share the hubs list, searched by id, and currentLocation, used for distance and
 * route start.
 */
package com.brideza.mydagong.mywork.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.OfflineStoreModel;
import com.brideza.mydagong.mywork.bean.OfflineStoreWorkTime;
import com.brideza.mydagong.mywork.common.BaseFragment;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of the hubs of offline stores. Markers are built only once, in initViewHook, from the stores
 * set before it runs; setStores and updateStores change the data but do not redraw.
 */
public class OfflineStoreMapFragment extends BaseFragment {


    /**
     * Own list. setStores and updateStores clear it and copy the elements in, so later changes to
     * the caller's list do not reach it.
     */
    private ArrayList<OfflineStoreModel> stores = new ArrayList<>();
    private String workTimeDescription = "";
    private List<OfflineStoreWorkTime> workTimes = new ArrayList<>();
    /**
     * Every hub of every store in one list; showHubDetail finds a tapped marker's hub here by id.
     */
    private List<HubAreaResBean.HubAreaListBean.HubListBean> hubs;
    /**
     * Read by showHubDetail and openRoute, so it must be set before any marker is tapped.
     */
    private BDLocation currentLocation;
    private TextureMapView mapView;
    /**
     * Blue is used for hub type 0 and orange for any other type; the big versions mark the
     * selected hub. All four are recycled in onDestroyView.
     */
    private BitmapDescriptor blueIcon, orangeIcon, blueBigIcon, orangeBigIcon;
    private BaiduMap baiduMap;
    /**
     * The marker currently shown with a big icon; null until the first tap.
     */
    private Marker previousMarker;
    private InfoWindow infoWindow;
    private RelativeLayout routeLayout;
    private RelativeLayout bottomLayout;
    /**
     * Marker whose position and title openRoute uses as the route's end.
     */
    private Marker selectedMarker;
    private TextView nameText;
    private TextView distanceText;
    private TextView addressText;
    private TextView workTimeText;
    private ImageView iconImage;
    private ImageView pictureImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is null after onDestroyView or when initViewHook returned early, so the
        // lifecycle calls are guarded.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        // Frees the marker bitmaps; the null checks cover the case where initViewHook never
        // created them.
        for (BitmapDescriptor icon : new BitmapDescriptor[]{blueIcon, orangeIcon, blueBigIcon, orangeBigIcon}) {
            if (icon != null) {
                icon.recycle();
            }
        }
    }

    @Override
    protected void initViewHook() {

        // Reset on each call, so hubs from an earlier setup are not searched again.
        hubs = new ArrayList<>();
        bottomLayout = rootView
                .findViewById(R.id.bottom_view);
        // With the detail panel already visible, setup stops here, leaving the map, the markers
        // and mapView unset.
        if (bottomLayout != null && (bottomLayout.getVisibility() == View.VISIBLE)) {
            return;
        }
        mapView = rootView
                .findViewById(R.id.mTexturemap);
        routeLayout = rootView
                .findViewById(R.id.route_rela);
        nameText = rootView
                .findViewById(R.id.offline_store_name);
        distanceText = rootView
                .findViewById(R.id.offline_store_distance);
        addressText = rootView
                .findViewById(R.id.offline_store_address);
        workTimeText = rootView
                .findViewById(R.id.offline_store_work_time);
        iconImage = rootView
                .findViewById(R.id.offline_store_icon);
        pictureImage = rootView
                .findViewById(R.id.offline_store_picture);

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        blueIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_blue);
        blueBigIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_blue_big);
        orangeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_orange);
        orangeBigIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_orange_big);
        List<OverlayOptions> options = new ArrayList<>();
        ArrayList<Double> latitudes = new ArrayList<>();
        ArrayList<Double> longitudes = new ArrayList<>();
        // Stores without hubs are skipped; every remaining hub gets one marker and adds one entry
        // to each coordinate list.
        if (stores.size() > 0) {
            for (int i = 0; i < stores.size(); i++) {
                if (!hasHubs(i)) continue;
                hubs.addAll(stores.get(i).getHubAreaListBean().getHubList());
                for (HubAreaResBean.HubAreaListBean.HubListBean hub : stores.get(i).getHubAreaListBean().getHubList()) {
                    options.add(createMarkerOptions(hub));
                    collectCoordinates(hub, latitudes, longitudes);
                }
            }
        }
        // Centring needs at least one hub; zoom is the third value from computeMapCenter, turned
        // into a float.
        if (!latitudes.isEmpty()) {
            Double[] s = computeMapCenter(latitudes, longitudes);
            LatLng ll = new LatLng(s[0], s[1]);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(Float.parseFloat("" + s[2]));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        baiduMap.addOverlays(options);
        baiduMap.setOnMarkerClickListener(marker -> {
            // Tapping the marker that is already selected does nothing but still consumes the tap,
            // because the listener returns true.
            if (previousMarker == null || !previousMarker.getId().equals(marker.getId())) {
                selectedMarker = marker;
                Button button = new Button(getActivity());
                button.setBackgroundResource(R.mipmap.img_bubble_anim);
                Bundle bundle = marker.getExtraInfo();
                // The bundle keys are the ones createMarkerOptions writes.
                int hubType = bundle.getInt("type");
                String hubName = bundle.getString("title");
                int hubID = bundle.getInt("id");
                button.setText(hubName);//在组件上赋予数据
                if (hubType == 0) {
                    marker.setIcon(blueBigIcon);
                    baiduMap.hideInfoWindow();
                } else {
                    marker.setIcon(orangeBigIcon);
                }
                LatLng latLng = marker.getPosition();
                // The bubble is a button showing the hub name, drawn as a bitmap at the marker
                // with a y offset of -135.
                infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -135, null);
                baiduMap.showInfoWindow(infoWindow);
                // Runs after the new marker got its big icon; it shrinks the old marker back and
                // then records the new one.
                selectMarker(marker);
                showBottomLayout();
                showHubDetail(hubID);
                // The route listener is set again on every tap; openRoute reads selectedMarker at
                // click time, so it always uses the latest tap.
                routeLayout.setOnClickListener(view -> openRoute());
            }
            return true;
        });
    }

    /**
     * Stops at the first hub with a matching id. The work-time JSON is read as a list of
     * OfflineStoreWorkTime, one line per entry. For example, an entry with startWeek A, stopWeek
     * B, startTime 09:00 and stopTime 18:00 gives "A到B 09:00-18:00". With no entries the text is
     * empty.
     */
    private void showHubDetail(int hubID) {
        for (HubAreaResBean.HubAreaListBean.HubListBean hub : hubs) {
            if (hub.getHubID() == hubID) {
                addressText.setText(hub.getAddress());
                nameText.setText(hub.getHubName());
                workTimeDescription = "";
                if (new Gson().fromJson(hub.getWorkTime(), new TypeToken<List<OfflineStoreWorkTime>>() {
                }.getType()) != null) {
                    workTimes = new Gson().fromJson(hub.getWorkTime(), new TypeToken<List<OfflineStoreWorkTime>>() {
                    }.getType());
                    for (int j = 0; j < workTimes.size(); j++) {
                        workTimeDescription = workTimeDescription + workTimes.get(j).getStartWeek()
                                + "到" + workTimes.get(j).getStopWeek() + " " + workTimes.get(j).getStartTime()
                                + "-" + workTimes.get(j).getStopTime() + "\n";
                    }
                }
                workTimeText.setText(workTimeDescription);
                if (hub.getHubType() == 0) {
                    iconImage.setImageResource(R.mipmap.icon_circle_blue);
                } else {
                    iconImage.setImageResource(R.mipmap.icon_circle_orange);
                }
                // The distance from currentLocation is shown as returned, with "km" appended.
                double distance = BankUtils.getDistance(currentLocation.getLatitude(),
                        currentLocation.getLongitude(),
                        hub.getLonglat().getLatitude(),
                        hub.getLonglat().getLongitude());
                distanceText.setText(distance + "km");
                // The picture is cached on disk as its source data and kept out of the memory
                // cache.
                Glide.with(getActivity())
                        .load(hub.getPicPath())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .into(pictureImage);
                break;
            }

        }
    }


    /**
     * The first selection is only recorded. After that, the old marker gets its small icon back by
     * its own type before the new one is recorded.
     */
    private void selectMarker(Marker marker) {//选择并记录
        if (previousMarker == null) {
            previousMarker = marker;
        } else {
            if (previousMarker.getExtraInfo().getInt("type") == 0) {
                previousMarker.setIcon(blueIcon);
            } else {
                previousMarker.setIcon(orangeIcon);
            }
            previousMarker = marker;
        }
    }

    @NonNull
    private OverlayOptions createMarkerOptions(HubAreaResBean.HubAreaListBean.HubListBean hub) {
        double latitude = hub.getLonglat().getLatitude();
        double longitude = hub.getLonglat().getLongitude();
        Log.i("store_map", latitude + ", " + longitude);
        BitmapDescriptor bitmapDes = hub.getHubType() == 0 ? blueIcon : orangeIcon;
        Bundle bundle = new Bundle();
        bundle.putInt("id", hub.getHubID());
        bundle.putInt("type", hub.getHubType());
        bundle.putString("title", hub.getHubName());
        return new MarkerOptions().icon(bitmapDes).visible(true).extraInfo(bundle).position(new LatLng(latitude, longitude));

    }

    /**
     * A store counts only when its hub area is present and its hub list has at least one entry.
     */
    private boolean hasHubs(int index) {
        return stores.get(index).getHubAreaListBean() != null && stores.get(index).getHubAreaListBean().getHubList().size() > 0;
    }

    /**
     * Stores and location are replaced, but markers are not redrawn; the data only affects the
     * next initViewHook.
     */
    public void setStores(ArrayList<OfflineStoreModel> stores, BDLocation currentLocation) {
        this.currentLocation = currentLocation;
        this.stores.clear();
        this.stores.addAll(stores);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Behaves the same as setStores: replaces stores and location without redrawing.
     */
    public void updateStores(ArrayList<OfflineStoreModel> stores, BDLocation location) {
        this.currentLocation = location;
        this.stores.clear();
        this.stores.addAll(stores);
    }

    private void showBottomLayout() {
        // Animates only the first time the panel appears; later taps only refresh its contents.
        if (bottomLayout.getVisibility() == View.VISIBLE) return;
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        // fillAfter keeps the slid-in position after the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible when the animation starts, so it is on screen while it slides in.
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomLayout.startAnimation(animation);
    }

    public void openRoute() {
        // The route runs from the stored user location to the selected marker, using the
        // recommended transit option.
        LatLng userLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        LatLng searchResultLocation = selectedMarker.getPosition();
        String resultTitle = selectedMarker.getExtraInfo().getString("title");
        RouteParaOption paraOption = new RouteParaOption()
                .startName(getString(R.string.my_position))
                .endName(resultTitle)
                .startPoint(userLocation)
                .endPoint(searchResultLocation)
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
        try {
            //open transit route
            BaiduMapRoutePlan.openBaiduMapTransitRoute(paraOption, getActivity());
        } catch (Exception e) {
            // A failed launch is only printed, and the fragment stays as it was.
            e.printStackTrace();
        }
    }


    /**
     * Keeps the two lists parallel: the same index in each holds one hub's point.
     */
    private void collectCoordinates(HubAreaResBean.HubAreaListBean.HubListBean hub, List<Double> latitudes, List<Double> longitudes) {
        double latitude = hub.getLonglat().getLatitude();
        double longitude = hub.getLonglat().getLongitude();
        latitudes.add(latitude);
        longitudes.add(longitude);
    }

    /**
     * The centre is the midpoint between the highest and lowest latitude and between the highest
     * and lowest longitude. The span is picked against a distance table. For example, a span of
     * 3000 first falls under 5000 at index 6, giving zoom 18-6+3=15. A span of 0 gives 21. If no
     * entry is larger than the span, zoom stays 5.
     */
    private Double[] computeMapCenter(List<Double> latitudes, List<Double> longitudes) {
        Integer[] index_a = findLatIndices(latitudes);
        Integer[] index_b = findLngIndices(longitudes);
        double centerLat = (latitudes.get(index_a[0]) + latitudes.get(index_a[1])) / 2;
        double centerLng = (longitudes.get(index_b[0]) + longitudes.get(index_b[1])) / 2;
        double range = computeMaxDistance(latitudes, longitudes, index_a, index_b);
        Integer[] levels = {50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        double zoom = 0;
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] - range > 0) {
                zoom = 18 - i + 3;
                break;
            } else {
                zoom = 5;
            }
        }

        return new Double[]{centerLat, centerLng, zoom};
    }

    /**
     * A and B are the northernmost and southernmost hubs, C and D the easternmost and westernmost.
     * The span is the largest of the six distances between these four points.
     */
    private double computeMaxDistance(List<Double> latitudes, List<Double> longitudes, Integer[] index_a, Integer[] index_b) {
        LatLng A = new LatLng(latitudes.get(index_a[0]), longitudes.get(index_a[0]));
        LatLng B = new LatLng(latitudes.get(index_a[1]), longitudes.get(index_a[1]));
        LatLng C = new LatLng(latitudes.get(index_b[0]), longitudes.get(index_b[0]));
        LatLng D = new LatLng(latitudes.get(index_b[1]), longitudes.get(index_b[1]));
        double ab = DistanceUtil.getDistance(A, B);
        double ac = DistanceUtil.getDistance(A, C);
        double cd = DistanceUtil.getDistance(C, D);
        double bc = DistanceUtil.getDistance(B, C);
        double bd = DistanceUtil.getDistance(B, D);
        double ac1 = DistanceUtil.getDistance(A, D);
        List<Double> distances = new ArrayList<>();
        distances.add(ab);
        distances.add(ac);
        distances.add(cd);
        distances.add(bc);
        distances.add(bd);
        distances.add(ac1);
        double max = 0;
        for (int i = 0; i < distances.size(); i++) {
            double currentValue = distances.get(i);
            if (currentValue > max) {
                max = currentValue;
            }
        }
        return max;
    }

    /**
     * Returns the index of the largest latitude and then of the smallest. Only values above 0 can
     * become the maximum and below 1000 the minimum. Ties keep the first index, and an index stays
     * 0 if nothing qualifies.
     */
    private Integer[] findLatIndices(List<Double> latitudes) {
        int index1 = 0;
        int index2 = 0;
        double min = 1000;
        double max = 0;
        for (int i = 0; i < latitudes.size(); i++) {
            double currentValue = latitudes.get(i);
            if (currentValue > max) {
                index1 = i;
                max = currentValue;
            }
            if (currentValue < min) {
                index2 = i;
                min = currentValue;
            }
        }
        return new Integer[]{index1, index2};
    }

    /**
     * Same search over longitudes: index of the largest, then of the smallest.
     */
    private Integer[] findLngIndices(List<Double> longitudes) {
        int index1 = 0;
        int index2 = 0;
        double min = 1000;
        double max = 0;
        for (int i = 0; i < longitudes.size(); i++) {
            double currentValue = longitudes.get(i);
            if (currentValue > max) {
                index1 = i;
                max = currentValue;
            }
            if (currentValue < min) {
                index2 = i;
                min = currentValue;
            }

        }
        return new Integer[]{index1, index2};
    }
}

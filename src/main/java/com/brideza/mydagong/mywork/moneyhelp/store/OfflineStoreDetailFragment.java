/*
 * Shows one offline store's details. A sticky bus event on key 1997 supplies the chosen hub and
 * the user's location, and showHubInfo renders them as name, address, type icon, photo, parsed
 * opening hours and distance. The broker card uses the broker read from the user session in
 * initView, and it is shown only when the user is logged in and a broker exists. Tapping the map
 * row opens the hub's coordinates in the Baidu Map app if it is installed, or in the Baidu web
 * geocoder page if not. Tapping the call row dials the broker, and the bus subscription is
 * released in onDestroyView.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.basetool.BusSubscriber;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.HubAreaResBean;
import com.brideza.mydagong.mywork.bean.OfflineStoreWorkTime;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.domain.event.StoreDetailBus;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils;
import com.brideza.mydagong.mywork.utils.AppUtils;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.CircleCropTransform;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.List;

import rx.Subscription;

public class OfflineStoreDetailFragment extends BaseNoPagerFragment {

    TextView storeName;

    TextView storeAddress;
    private TextView workingDayText;
    private ImageView storeImage;
    private TextView distanceText;
    private ImageView storeIcon;
    /**
     * Hub chosen on the list page; it stays null until the sticky event arrives, and the map-row
     * click handler reads it again for its coordinates.
     */
    private HubAreaResBean.HubAreaListBean.HubListBean selectedHub;
    /**
     * User location from the same event; while it is null, showHubInfo shows no distance.
     */
    private BDLocation location;
    private TextView brokerName;
    private TextView brokerPhone;
    private ImageView brokerAvatar;
    private RelativeLayout callBrokerLayout;
    private RelativeLayout brokerInfoLayout;
    private RelativeLayout jumpToMapLayout;
    private Subscription busSubscription;
    /**
     * Broker loaded once in initView from the user session; both showBrokerInfo and callBroker
     * read it.
     */
    private BrokerInfoResBean broker;
    private WdToolBar toolBar;
    /**
     * 要展示的营业时间
     */
    private String workTimeText = "";

    @Override
    protected void initData() {
        // Hub details are rendered only if the sticky event has already set selectedHub.
        if (selectedHub != null) {
            showHubInfo(selectedHub);
        }
        // 是否登录
        boolean login = LoginManager.getInstance().isLoggedIn();
        // The broker card stays hidden for guests and for logged-in users whose session holds no
        // broker.
        if (login) {
            if (broker != null) {
                brokerInfoLayout.setVisibility(View.VISIBLE);
                showBrokerInfo(broker);
            } else {
                brokerInfoLayout.setVisibility(View.GONE);
            }
        } else {
            brokerInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean initInjector(ActivityModule module) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_store_detail;
    }

    @Override
    protected void initView(View view) {
        toolBar = view.findViewById(R.id.tb_feedback);
        jumpToMapLayout = view.findViewById(R.id.jump_to_map);
        brokerAvatar = view.findViewById(R.id.img_broker);
        brokerInfoLayout = view.findViewById(R.id.rl_store_broker_info);
        brokerName = view.findViewById(R.id.tv_store_broker_name);
        brokerPhone = view.findViewById(R.id.tv_store_broker_phone);
        callBrokerLayout = view.findViewById(R.id.rl_store_call_broker);
        storeName = view.findViewById(R.id.tv_store_detail_name);
        storeAddress = view.findViewById(R.id.tv_store_exactly_address);
        storeIcon = view.findViewById(R.id.store_icon);
        distanceText = view.findViewById(R.id.tv_store_detail_dis);
        storeImage = view.findViewById(R.id.iv_store_img);
        workingDayText = view.findViewById(R.id.tv_store_detail_working_day);
        // Applies a 1.3 line-spacing multiplier to the two text views that can wrap: the address
        // and the opening hours.
        storeAddress.setLineSpacing(0, 1.3f);
        workingDayText.setLineSpacing(0, 1.3f);
        // The card starts hidden, and initData decides whether to show it.
        brokerInfoLayout.setVisibility(View.GONE);
        broker = UserSession.getInstance().getBrokerInfo();
    }

    @Override
    protected void initListener() {
        // Sticky subscription on the same key the list page posts to, so a selection posted before
        // this fragment existed is still delivered. The handler only stores the hub and location;
        // initData does the rendering.
        busSubscription = RxBus2.getInstance().<StoreDetailBus>toStickyObservable(1997)
                .subscribe(new BusSubscriber<StoreDetailBus>(this) {
                    @Override
                    protected void onEvent(StoreDetailBus storeDetailBus) {
                        selectedHub = storeDetailBus.getHubListBean();
                        location = storeDetailBus.getBdLocation();

                    }
                });

        toolBar.getmLeftButton().setOnClickListener(view -> goBack());
        jumpToMapLayout.setOnClickListener(v ->
        {
            // Coordinates come from selectedHub; if the hub has none, the tap does nothing.
            HubAreaResBean.HubAreaListBean.HubListBean.LonglatBean longlat = selectedHub.getLonglat();
            if (longlat != null) {
                double latitude = longlat.getLatitude();
                double longitude = longlat.getLongitude();
                if (PhoneUtils.isBaiduMapInstalled()) {
                    //手机安装的有百度地图  自带导航操作
                    Intent intent = new Intent();
                    // The app URI carries latitude,longitude with coord_type bd09ll and the app
                    // name as src. The Intent suffix names the bdapp scheme and the Baidu Map
                    // package.
                    intent.setData(Uri.parse("baidumap://map/geocoder?" +
                            "location=" + latitude + "," + longitude + "&coord_type=bd09ll" +
                            "&src=" + AppUtils.getAppName(getActivity()) +
                            "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
                    startActivity(intent);

                } else {
                    //手机未安装百度地图  跳转网页导航
                    openWebMap(latitude, longitude);
                }
            }
        });
        callBrokerLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Uses the broker read in initView, so a missing broker falls through to the toast
                // branch of callBroker.
                callBroker(broker);
            }
        });
    }

    private void openWebMap(double latitude, double longitude) {
        // String.valueOf turns the doubles into text, so 39.9 and 116.4 end up as
        // location=39.9,116.4 in the URL.
        Uri uri = Uri.parse(buildBaiduMapUrl(String.valueOf(latitude), String.valueOf(longitude), AppUtils.getAppName(getActivity())));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent); //启动调用
    }

    /**
     * Fills the three placeholders in order. For example, ("39.9", "116.4", "App") gives the
     * geocoder URL with location=39.9,116.4, coord_type bd09ll, output html and src=App; src is
     * inserted exactly as given.
     */
    public static String buildBaiduMapUrl(String latitude, String longitude, String src) {


        return String.format
                ("http://api.map.baidu.com/geocoder?location=%s,%s&coord_type=bd09ll&output=html&src=%s", latitude, longitude, src);
    }

    private void callBroker(BrokerInfoResBean value) {
        // A null broker or an empty mobile number shows a toast instead of dialing.
        if (value == null || TextUtils.isEmpty(value.getMobile())) {

            ToastUtils.show("网络错误");
        } else {
            PhoneUtils.callPhone(getActivity(), value.getMobile());
        }
    }


    private void showBrokerInfo(BrokerInfoResBean value) {
        if (value != null) {
            brokerName.setText(value.getNickName());
            brokerPhone.setText(value.getMobile());
            String path = value.getAvatarPath();
            // The avatar URL is the image base URL plus the relative path. The default broker
            // image shows while it loads, the memory cache is skipped, and the result is
            // circle-cropped.
            String pathCircle = PhoneUtils.getImageBaseUrl() + path;
            Glide.with(this).load(pathCircle)
                    .placeholder(R.mipmap.img_default_broker).skipMemoryCache(true)
                    .transform(new CircleCropTransform(getActivity()))
                    .into(brokerAvatar);
        }
    }

    private void showHubInfo(HubAreaResBean.HubAreaListBean.HubListBean value) {
        if (value != null) {
            String hubName = value.getHubName();
            // An empty name or address leaves the view's current text in place.
            if (!TextUtils.isEmpty(hubName)) {
                storeName.setText(hubName);
            }
            if (!TextUtils.isEmpty(value.getAddress())) {
                storeAddress.setText(value.getAddress());
            }
            // The photo placeholder is the store image unless hub type 1 replaces it below.
            int placeholderDrawable = R.mipmap.img_store;
            // Type 0 and any unlisted type keep the layout's own icon. Type 1 gets the blue icon
            // and a different placeholder, and types 2 and 3 get the orange icon.
            switch (value.getHubType()) {
                case 0:
                    break;
                case 1:
                    placeholderDrawable = R.mipmap.img_centre;
                    storeIcon.setImageResource(R.mipmap.icon_centre_blue);
                    break;
                case 3:
                case 2:
                    storeIcon.setImageResource(R.mipmap.icon_store_orange);
                    break;
            }
            if (!TextUtils.isEmpty(value.getPicPath())) {
                // The photo URL asks the image server to resize to the pixel height of 190dp; for
                // example, a density-3 screen gives h_570.
                String pathRectangle = PhoneUtils.getImageBaseUrl() + value.getPicPath() + "?x-oss-process=image/resize,h_" + DensityUtils.dp2px(getContext(), 190);
                Glide.with(this).load(pathRectangle)
                        .placeholder(placeholderDrawable)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false).into(storeImage);
            }
            if (!TextUtils.isEmpty(value.getWorkTime())) {
                // Opening hours are parsed only when the string starts with [ and ends with ].
                // Otherwise the view shows whatever workTimeText already held, which starts empty.
                if (value.getWorkTime().startsWith("[") && value.getWorkTime().endsWith("]"))
                {
                    List<OfflineStoreWorkTime> workTimeList = new Gson().fromJson(value.getWorkTime(),
                            new TypeToken<List<OfflineStoreWorkTime>>() { }.getType());
                    if(workTimeList!=null) {
                        List<OfflineStoreWorkTime> list = new Gson().fromJson
                                (value.getWorkTime(), new TypeToken<List<OfflineStoreWorkTime>>() { }.getType());
                        workTimeText = "";
                        // Each entry appends one newline-ended line of the form startWeek到stopWeek
                        // startTime-stopTime, so two entries give two lines.
                        for (int i = 0; i < list.size(); i++) {
                            workTimeText = String.format("%s%s到%s %s-%s\n",
                                    workTimeText,
                                    list.get(i).getStartWeek(),
                                    list.get(i).getStopWeek(),
                                    list.get(i).getStartTime(),
                                    list.get(i).getStopTime());
                        }
                    }
                }
            }
            workingDayText.setText(workTimeText);
            //换算距离
            if (location != null && value.getLonglat() != null) {
                double distance = BankUtils.getDistance(location.getLatitude(),
                        location.getLongitude(), value.getLonglat().getLatitude(),
                        value.getLonglat().getLongitude());
                BankUtils.setDistanceText(distanceText, distance, 2);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription started in initListener once the view is destroyed.
        unsubscribe(busSubscription);

    }

}

/*
 * Bottom sheet that offers navigation to a destination in whichever of three map apps is
 * installed. onCreate parses the destination coordinates out of the given url. It then either
 * wires each app's row to launch that app's route screen or hides the row, and each launcher
 * dismisses the popup after starting the app. If none of the apps is found, the popup dismisses
 * itself and hands the raw url to the system as an ACTION_VIEW intent.
 */
package com.brideza.mydagong.mywork.home.common.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.socks.library.KLog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.login.utils.OnNoDoubleClickListener;
import com.brideza.mydagong.mywork.utils.MapUtil;

import java.util.List;

public class MapBottomPopup extends BottomPopupView {
    TextView baidu;
    TextView gaode;
    TextView tengxun;
    Context context;
    String url;


    /**
     * Set in onCreate when any supported map app is found; if it is still false, the url is opened
     * directly.
     */
    private boolean hasMapLocaltion = false;

    public MapBottomPopup(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        baidu = (TextView) findViewById(R.id.baidu);
        gaode = (TextView) findViewById(R.id.gaode);
        tengxun = (TextView) findViewById(R.id.tengxun);
        List<String> stringList = MapUtil.hasMap(context);
        String[] split1 = url.split("\\?");
        String[] split2 = split1[1].split("=");
        String[] split3 = split2[1].split(";");
        String[] split4 = split3[0].split(":");
        String content = split4[1];
        // The pair stays as strings and is parsed to doubles only inside the click handlers, so a
        // bad value fails on tap, not here.
        final String[] split = content.split(",");
        // Each app is detected by its package name in the list from MapUtil.hasMap. A found app
        // gets the active colour and a launcher, and a missing one is hidden.
        if (stringList.contains("com.baidu.BaiduMap")) {
            baidu.setText("百度地图");
            hasMapLocaltion = true;
            baidu.setTextColor(getResources().getColor(R.color.app_text_color_level_tips_b));
            baidu.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    goBaiduMap(context, Double.parseDouble(split[0]), Double.parseDouble(split[1]), "");
                }
            });

        } else {
            baidu.setText("百度地图(未安装)");
            baidu.setVisibility(GONE);
            baidu.setTextColor(getResources().getColor(R.color.app_text_color_level_tips_a));
            baidu.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Toast.makeText(context, "请安装百度地图后重试", Toast.LENGTH_SHORT).show();

                }
            });


        }
        if (stringList.contains("com.autonavi.minimap")) {
            gaode.setText("高德地图");
            hasMapLocaltion = true;
            gaode.setTextColor(getResources().getColor(R.color.app_text_color_level_tips_b));
            gaode.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    goGaodeMap(context, Double.parseDouble(split[0]), Double.parseDouble(split[1]), "");
                }
            });


        } else {
            gaode.setText("高德地图(未安装)");
            gaode.setVisibility(GONE);
            gaode.setTextColor(getResources().getColor(R.color.app_text_color_level_tips_a));
            gaode.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Toast.makeText(context, "请安装高德地图后重试", Toast.LENGTH_SHORT).show();

                }
            });
        }

        if (stringList.contains("com.tencent.map")) {
            tengxun.setText("腾讯地图");
            hasMapLocaltion = true;
            tengxun.setTextColor(getResources().getColor(R.color.app_text_color_level_tips_b));
            tengxun.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    goTencent(context, Double.parseDouble(split[0]), Double.parseDouble(split[1]), "");
                }
            });


        } else {
            tengxun.setText("腾讯地图(未安装)");
            tengxun.setVisibility(GONE);
            tengxun.setTextColor(getResources().getColor(R.color.app_text_color_level_tips_a));
            tengxun.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Toast.makeText(context, "请安装腾讯地图后重试", Toast.LENGTH_SHORT).show();

                }
            });
        }
        // Reached only when all three checks failed. startActivity throws
        // ActivityNotFoundException if nothing on the device handles the url.
        if (!hasMapLocaltion) {
            Uri mUri = Uri.parse(url);
            KLog.i("maps:", url);
            dismiss();
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            context.startActivity(mIntent);
        }
    }

    /**
     * Does not call super, so the base class's dismiss hook does nothing here.
     */
    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.map_bottom_popup;
    }


    /**
     * Caps the sheet at 70% of screen height; for example, 2000 px becomes 1400 px.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    /**
     * The origin is the current location, and the destination takes name as its label; every
     * caller here passes an empty name.
     */
    private void goBaiduMap(Context context, double latitude, double longitude, String name) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + name + "|latlng:" + latitude + "," + longitude + "&mode=transit&sy=3&index=0&target=1"));
        context.startActivity(mIntent);
        dismiss();
    }

    //根据经纬度来进行高德地图导航
    private void goGaodeMap(Context context, double lat, double lon, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage restricts the intent to that one app, and lat and lon fill the destination
        // parameters.
        intent.setData(Uri.parse("androidamap://route?sourceApplication=2131755035&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + name + "&dev=0&m=0&t=1"));
        context.startActivity(intent);
        dismiss();
    }

    //根据经纬度来进行腾讯地图导航
    private void goTencent(Context context, double lat, double lon, String name) {
        Intent loction = new Intent(Intent.ACTION_VIEW);
        // The origin is given as coordinates 0,0 with the current-location label, and the
        // destination coordinates follow tocoord.
        loction.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0" + "&to=" + name + "&tocoord=" + lat + "," + lon + "&policy=1&referer=myapp"));//referer应用的名字
        context.startActivity(loction);
        dismiss();
    }
}

/*
 * Shows a bottom sheet with three rows, each offering a route to a point taken from a link through
 * a different map app. The constructor only stores the context and link. onCreate parses the link,
 * asks MapUtil.hasMap which packages are present, and gives each row either a launcher or a prompt
 * to install. Each launcher builds that app's scheme URI from the parsed pair of numbers and
 * starts an ACTION_VIEW activity.
 */
package com.brideza.mydagong.mywork.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.MapUtil;

import java.util.List;

public class MapBottomPopup extends BottomPopupView {
    TextView gaodeView;
    TextView tencentView;
    TextView baiduView;
    Context context;

    /**
     * Read only in onCreate, which needs the layout of separators described there.
     */
    String url;

    public MapBottomPopup(@NonNull Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.map_bottom_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        baiduView = findViewById(R.id.baidu_view);
        gaodeView = findViewById(R.id.gaode_view);
        tencentView = findViewById(R.id.tencent_view);
        // Package names of installed map apps. Each row below tests for its own package by exact
        // string.
        List<String> strings = MapUtil.hasMap(context);
        // url must hold "?", then "=", then a part whose text before ";" contains ":" followed by
        // "a,b". For "x?q=geo:30.5,114.3;z", geoPart is "geo:30.5,114.3" and split is ["30.5","114.3"].
        // A missing separator throws ArrayIndexOutOfBoundsException while the popup builds.
        String geoPart = url.split("\\?")[1].split("=")[1].split(";")[0];
        String coordinates = geoPart.split(":")[1];
        // The two parts stay strings until a row is tapped, so text that is not a number throws
        // NumberFormatException on the tap rather than while the popup builds.
        String[] split = coordinates.split(",");
        // Each branch sets the row's label and then its click action. Labels ending in the 未安装
        // suffix mark an absent app, and tapping them only shows a toast.
        if (strings.contains("com.baidu.BaiduMap")) {
            baiduView.setText("百度地图");
            baiduView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // split[0] goes in as the first coordinate of every app's URI, and the empty
                    // string leaves the destination name blank.
                    openBaiduMap(context, Double.parseDouble(split[0]), Double.parseDouble(split[1]), "");
                }
            });
        } else {
            baiduView.setText("百度地图（未安装）");
            baiduView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Toast.makeText(context, "请安装百度地图后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (strings.contains("com.autonavi.minimap")) {
            gaodeView.setText("高德地图");
            gaodeView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openGaodeMap(context, Double.parseDouble(split[0]), Double.parseDouble(split[1]), "");
                }
            });
        } else {
            gaodeView.setText("高德地图（未安装）");
            gaodeView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Toast.makeText(context, "请安装高德地图后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (strings.contains("com.tencent.map")) {
            tencentView.setText("腾讯地图");
            tencentView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    openTencentMap(context, Double.parseDouble(split[0]), Double.parseDouble(split[1]), "");
                }
            });
        } else {
            tencentView.setText("腾讯地图（未安装）");
            tencentView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Toast.makeText(context, "请安装腾讯地图后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the screen height, truncated to int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    /**
     * Builds a transit route from the current position to the point. With addr empty, x=30.5 and
     * y=114.3, the destination reads name:|latlng:30.5,114.3. No package is set, so Android picks
     * any activity handling this scheme, and startActivity throws ActivityNotFoundException if
     * none does.
     */
    private void openBaiduMap(Context context, double x, double y, String addr) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + addr + "|latlng:" + x + "," + y + "&mode=transit&sy=3&index=0&target=1"));
        context.startActivity(intent);
    }

    private void openGaodeMap(Context context, double lat, double lon, String dName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Setting the package means only that app can resolve the intent.
        intent.setPackage("com.autonavi.minimap");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("androidamap://route?sourceApplication=" + R.string.app_name + "&sname=我的位置&dlat=" + lat + "&dlon=" + lon + "&dname=" + dName + "&dev=0&m=0&t=1"));
        context.startActivity(intent);
    }

    private void openTencentMap(Context context, double dlat, double dlon, String dname) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The start is fixed at 0,0 with a label, and the destination is the tapped pair with an
        // optional name. type=bus asks for a transit route.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置" + "&fromcoord=0,0" + "&to=" + dname + "&tocoord=" + dlat + "," + dlon + "&policy=1&referer=myapp"));
        context.startActivity(intent);
    }
}

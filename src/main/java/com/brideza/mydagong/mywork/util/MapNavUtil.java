/*
 * Opens Baidu Map route planning to a destination, chosen through a small bottom dialog.
 * navigateTo asks DistanceCalc for the distance to the target and shows the chooser unless the
 * result is -1. Tapping the Baidu entry starts from DistanceUtils.getPreferredLatLng and opens a
 * transit route above 800, or a walking route otherwise. Both route openers label the start "我的位置"
 * and name the end only when an address is given. If the Baidu call throws, they fall back to a
 * prompt that offers to get Baidu Map.
 */
package com.brideza.mydagong.mywork.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.brideza.mydagong.mywork.R;

public class MapNavUtil {

    /**
     * el is handed on as the destination latitude and eg as its longitude; the computed distance
     * travels with them so the chooser can pick the route type.
     */
    public static void navigateTo(Context context, double el, double eg, String msg){
        double distance = DistanceCalc.getDistance(el,eg);
        if(distance == -1){
           return;
        }
       showRouteChooser(context,el,eg,msg,distance);
    }

    public static void openWalkingRoute(Context context, double dep_lat, double dep_lon,
                                         double arr_lat, double arr_lon, String address) {

        // The start point uses dep_lat/dep_lon and the end point uses arr_lat/arr_lon; LatLng
        // takes latitude first.
        LatLng ptStart = new LatLng(dep_lat, dep_lon);
        LatLng ptEnd = new LatLng(arr_lat, arr_lon);

        // 构建 导航参数
        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .startName("我的位置")
                .endPoint(ptEnd);

        // A null or empty address leaves the end point unnamed, so only its coordinates are sent.
        if (!TextUtils.isEmpty(address)) {
            para.endName(address);
        }

        try {
            BaiduMapRoutePlan.openBaiduMapWalkingRoute(para, context);
        } catch (Exception e) {
            // Any exception from the Baidu call is printed and then replaced by the install
            // prompt, so the caller never sees it.
            e.printStackTrace();
            showMapAppMissingDialog(context);
        }
    }

    public static void openTransitRoute(Context context, double dep_lat, double dep_lon,
                                        double arr_lat, double arr_lon, String address) {

        LatLng ptStart = new LatLng(dep_lat, dep_lon);
        LatLng ptEnd = new LatLng(arr_lat, arr_lon);

        // 构建 导航参数
        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .startName("我的位置")
                .endPoint(ptEnd);

        if (!TextUtils.isEmpty(address)) {
            para.endName(address);
        }

        // Besides that, this builds the same parameters as openWalkingRoute and asks for the
        // recommended bus strategy.
        para.busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);

        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, context);
        } catch (Exception e) {
            e.printStackTrace();
            showMapAppMissingDialog(context);
        }
    }

    /**
     * A single listener serves both the Baidu entry and the cancel text. Every click, whichever
     * view it came from, ends with the dialog being dismissed.
     */
    private static void showRouteChooser(Context context, double lat, double lng, String address,double distance){
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_map_switch);
        TextView baidu = (TextView) dialog.findViewById(R.id.baidu);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.baidu:
                        Context theContext = context.getApplicationContext();
                        // Index 0 of the preferred position is the start latitude and index 1 the
                        // longitude; the array is fetched once for each.
                        double lat0 = DistanceUtils.getPreferredLatLng()[0];
                        double lng0 = DistanceUtils.getPreferredLatLng()[1];

                        // Example: a distance of 1200 opens a transit route, while 800 or less,
                        // such as exactly 800, opens a walking route.
                        if(distance > 800){
                            openTransitRoute(theContext,lat0,lng0,lat,lng,address);
                        }else{
                            openWalkingRoute(theContext,lat0,lng0,lat,lng,address);
                        }

                        break;
                    default:
                        //do nothing
                        break;
                }
                dialog.dismiss();
            }
        };
        baidu.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        Window window = dialog.getWindow();
        if (window != null) {
            // 0x0000 has alpha 0, so the window background is transparent and only the layout's
            // own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0x0000));
            // The window is made full width, wraps its content height and sits at the bottom of
            // the screen, like a sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }
    /**
     * 提示未安装百度地图app或app版本过低
     */
    public static void showMapAppMissingDialog(Context activity) {
        // Confirm dismisses the dialog and calls OpenClientUtil.getLatestBaiduMapApp with the same
        // context; cancel only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(activity);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}

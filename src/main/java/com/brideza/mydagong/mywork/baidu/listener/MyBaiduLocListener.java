/*
 * Holds one location callback, reached through a lazily created singleton. Each fix, good or not,
 * becomes a sticky event carrying a BaiduLocalEntity. The entity has a success flag and, on
 * success, the coordinates, city and district.
 */
package com.brideza.mydagong.mywork.baidu.listener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.baidu.service.LocService;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns each location fix into a sticky EventBusForBaiduLocal (code 1); a fix of a GPS, network
 * or offline type counts as a success.
 */
public class MyBaiduLocListener {
    private static MyBaiduLocListener instance;

    public final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            BaiduLocalEntity entity = new BaiduLocalEntity();
            // A null fix is treated as type 0, which is not in the success set. It still posts an
            // event, with success false and no coordinates.
            int type = location == null ? 0 : location.getLocType();
            boolean success = type == 61 || type == 161 || type == 66;
            if (success) {
                entity.setLatitude(location.getLatitude());
                entity.setLongitude(location.getLongitude());
                // A null city or district becomes an empty string, so subscribers need no null
                // check.
                entity.setCity(location.getCity() == null ? "" : location.getCity());
                entity.setDistrict(location.getDistrict() == null ? "" : location.getDistrict());
            }
            entity.setLocalSuccess(success);
            // Sticky, so a subscriber that registers later still gets the latest fix. Each new
            // post replaces the previous one.
            EventBus.getDefault().postSticky(new EventBusForBaiduLocal(1, entity));
        }
    };

    private MyBaiduLocListener() {
    }

    public static synchronized MyBaiduLocListener getInstance(LocService locService) {
        if (instance == null) {
            instance = new MyBaiduLocListener();
        }
        return instance;
    }
}

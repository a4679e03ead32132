/*
 * Request body with a user id, mobile, coordinates and area name; AreaName is read from
 * PersistenceUtil by its field initializer, which runs before the constructor body.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.brideza.mydagong.mywork.util.PersistenceUtil;

public class BrokerReq {

    public BrokerReq(long uid, String Mobile, double Lat, double Lng) {
        Uid = uid;
        this.Mobile = Mobile;
        this.Lat = Lat;
        this.Lng = Lng;
    }

    private long Uid;
    private String Mobile;
    private String AreaName = PersistenceUtil.getAreaName();
    private double Lat;
    private double Lng;
}

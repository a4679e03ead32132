package com.brideza.mydagong.mywork.entity.request;

/**
 * Request of one factory's detail, video pictures or today's recruits.
 */
public class ReqFactoryDetail {
    private long EntId;
    private double Lat;
    private double Long;

    public void setEntId(long EntId) {
        this.EntId = EntId;
    }

    public void setLatitude(double Lat) {
        this.Lat = Lat;
    }

    public void setLongitude(double Long) {
        this.Long = Long;
    }
}

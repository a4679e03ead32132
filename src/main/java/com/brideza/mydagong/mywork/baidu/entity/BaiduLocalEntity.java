/*
 * Holds one location result: coordinates, address parts from country down to street number, a
 * semantic description and a success flag. Lombok's @Data supplies the accessors, equals and
 * hashCode. The full constructor copies every argument as given, while the no-argument constructor
 * fills in zeros and empty strings so that callers can read fields without null checks.
 */
package com.brideza.mydagong.mywork.baidu.entity;

import lombok.Data;

@Data
public class BaiduLocalEntity {
    /**
     * 地理纬度信息
     */
    private Double latitude;
    /**
     * 地理经度信息
     */
    private Double longitude;

    /**
     * 国家码
     */
    private String countryCode;

    /**
     * 国家名称
     */
    private String country;

    /**
     * 省名
     */
    private String Province;

    /**
     * 城市名
     */
    private String city;

    /**
     * 区县名
     */
    private String district;

    /**
     * 乡镇名
     */
    private String town;

    /**
     * 乡镇id
     */
    private int townId;

    /**
     * 城市编码
     */
    private String citycode;

    /**
     * 街道名
     */
    private String street;

    /**
     * 街道号码
     */
    private String streetNumber;
    /**
     * 地址信息
     */
    private String addr;

    /**
     * 位置信息
     */
    private String addrStr;

    /**
     * 位置语义化信息
     */
    private String locationdescribe;

    /**
     * 定位是否成功
     */
    private boolean localSuccess;


    /**
     * Arguments are stored without null checks; the province argument goes into the capitalized
     * Province field.
     */
    public BaiduLocalEntity(Double latitude, Double longitude,
                            String countryCode,
                            String country,
                            String province,
                            String city,
                            String district,
                            String town,
                            int townId,
                            String citycode,
                            String street,
                            String streetNumber,
                            String addr,
                            String addrStr,
                            String locationdescribe,
                            boolean localSuccess) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
        this.country = country;
        this.Province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.townId = townId;
        this.citycode = citycode;
        this.street = street;
        this.streetNumber = streetNumber;
        this.addr = addr;
        this.addrStr = addrStr;
        this.locationdescribe = locationdescribe;
        this.localSuccess = localSuccess;
    }

    /**
     * Both coordinates become 0.0, townId becomes 0 and every text field becomes empty, so an
     * unset location reads as (0, 0) rather than null; localSuccess stays false.
     */
    public  BaiduLocalEntity() {
        this.latitude = 0d;
        this.longitude = 0d;
        this.countryCode = "";
        this.country = "";
        this.Province = "";
        this.city = "";
        this.district = "";
        this.town = "";
        this.townId = 0;
        this.citycode = "";
        this.street = "";
        this.streetNumber = "";
        this.addr = "";
        this.addrStr = "";
        this.locationdescribe = "";
        this.localSuccess = localSuccess;
    }

    @Override
    public String toString() {
        return "";
    }
}

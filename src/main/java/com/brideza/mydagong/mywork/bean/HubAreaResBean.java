/*
 * Gson target for a hub list grouped by area: the root holds a list of area groups, each group
 * holds its area name and a list of hub entries, and each hub entry holds address, city,
 * identifiers, opening hours, description, picture path and a nested latitude/longitude object.
 * Each JSON key is bound by @SerializedName, so renaming a Java field leaves parsing intact, while
 * changing an annotation string changes which key is read. Every class in the tree implements
 * Serializable, so a parsed result can go through Java serialization as long as the List
 * implementations Gson supplies are serializable too. Keys missing from the JSON leave fields at
 * null, 0 or 0.0.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HubAreaResBean implements Serializable {
    /**
     * Null, not an empty list, when the response has no HubAreaList key, so code that iterates it
     * needs a null check.
     */
    @SerializedName("HubAreaList")
    private List<HubAreaListBean> hubAreaList;

    public List<HubAreaListBean> getHubAreaList() {
        return hubAreaList;
    }

    public void setHubAreaList(List<HubAreaListBean> hubAreaList) {
        this.hubAreaList = hubAreaList;
    }

    /**
     * One area group; each hub entry also carries its own AreaName, and nothing here keeps the two
     * copies equal.
     */
    public static class HubAreaListBean implements Serializable {
        /**
         * AreaName : 区域名
         * HubList : [{"Address":"地址","AreaCode":"区编码","CityID":"城市","CityName":"城名","HubID":"HubID","HubName":"驿站名","Longlat":{"Latitude":"纬度","Longitude":"经度"}}]
         */

        @SerializedName("AreaName")
        private String areaName;
        /**
         * Hub entries keep the JSON order, since Gson builds the list by appending elements as it
         * reads them.
         */
        @SerializedName("HubList")
        private List<HubListBean> hubList;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<HubListBean> getHubList() {
            return hubList;
        }

        public void setHubList(List<HubListBean> hubList) {
            this.hubList = hubList;

        }

        /**
         * One hub entry; cityID, hubID and hubType are ints, so Gson accepts a JSON number or a
         * numeric string for them but throws JsonSyntaxException on non-numeric text, which fails
         * the whole parse.
         */
        public static class HubListBean implements Serializable {
            @Override
            public String toString() {
                // Builds a debug string from every field, and null fields print as null; longlat
                // goes through LonglatBean's toString, which that class does not override, so the
                // default Object form is printed instead of the coordinates.
                return "HubListBean{" +
                        "address='" + address + '\'' +
                        ", areaCode='" + areaCode + '\'' +
                        ", cityID=" + cityID +
                        ", cityName='" + cityName + '\'' +
                        ", hubID=" + hubID +
                        ", hubName='" + hubName + '\'' +
                        ", longlat='" + longlat + '\'' +
                        ", hubType=" + hubType +
                        ", areaName='" + areaName + '\'' +
                        ", workTime='" + workTime + '\'' +
                        ", desc='" + desc + '\'' +
                        ", picPath='" + picPath + '\'' +
                        '}';
            }

            /**
             * Address : 地址
             * AreaCode : 区编码
             * CityID : 城市
             * CityName : 城名
             * HubID : HubID
             * HubName : 驿站名
             * Longlat : {"Latitude":"纬度","Longitude":"经度"}
             * HubType
             * WorkTime:08:00-18:00
             * Desc:描述
             * PicPath:图片.jpeg;.jpeg;
             */
            @SerializedName("Address")
            private String address;
            @SerializedName("AreaCode")
            private String areaCode;
            @SerializedName("CityID")
            private int cityID;
            @SerializedName("CityName")
            private String cityName;
            @SerializedName("HubID")
            private int hubID;
            @SerializedName("HubName")
            private String hubName;
            /**
             * Parsed as a nested object here, as in HubResBean.DataBean.
             */
            @SerializedName("Longlat")
            private LonglatBean longlat;
            /**
             * Read as a raw int; this bean maps none of its values to a meaning.
             */
            @SerializedName("HubType")
            private int hubType;
            @SerializedName("AreaName")
            private String areaName;
            /**
             * WorkTime, Desc and PicPath are kept as the raw strings the server sends; nothing
             * here splits or parses them.
             */
            @SerializedName("WorkTime")
            private String workTime;
            @SerializedName("Desc")
            private String desc;
            @SerializedName("PicPath")
            private String picPath;

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public int getHubType() {
                return hubType;
            }

            public void setHubType(int hubType) {
                this.hubType = hubType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getCityID() {
                return cityID;
            }

            public void setCityID(int cityID) {
                this.cityID = cityID;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public int getHubID() {
                return hubID;
            }

            public void setHubID(int hubID) {
                this.hubID = hubID;
            }

            public String getHubName() {
                return hubName;
            }

            public void setHubName(String hubName) {
                this.hubName = hubName;
            }

            public LonglatBean getLonglat() {
                return longlat;
            }

            public void setLonglat(LonglatBean longlat) {
                this.longlat = longlat;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getDesc() {
                return desc;
            }

            public String getPicPath() {
                return picPath;
            }

            /**
             * Latitude and Longitude are doubles that default to 0.0, so by value alone a hub
             * without coordinates cannot be told apart from one located at 0,0.
             */
            public static class LonglatBean implements Serializable {
                /**
                 * Latitude : 纬度
                 * Longitude : 经度
                 */

                @SerializedName("Latitude")
                private double latitude;
                @SerializedName("Longitude")
                private double longitude;

                public double getLatitude() {
                    return latitude;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public void setLongitude(double longitude) {
                    this.longitude = longitude;
                }
            }
        }
    }
}

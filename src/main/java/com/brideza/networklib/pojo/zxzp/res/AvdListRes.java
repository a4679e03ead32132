/*
 * Holds one parsed list response: top-level coordinate, keyword, paging and count values, plus one
 * EntListDTO per entry, each with nested RecruitTagListDTO tags. Gson fills each field from the
 * JSON key named in its @SerializedName, and Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for all three classes.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AvdListRes {

    /**
     * Bound to the JSON key "Long"; Lombok names its accessors getLongX and setLongX.
     */
    @SerializedName("Long")
    private double longX;
    @SerializedName("Lat")
    private double lat;
    @SerializedName("KeyWords")
    private String keyWords;
    @SerializedName("RangeType")
    private int rangeType;
    @SerializedName("RecordIndex")
    private int recordIndex;
    @SerializedName("RecordSize")
    private int recordSize;
    @SerializedName("VirtualLng")
    private double virtualLng;
    @SerializedName("VirtualLat")
    private double virtualLat;
    @SerializedName("TownId")
    private int townId;
    @SerializedName("Count")
    private int count;


    @SerializedName("EntList")
    private List<EntListDTO> entList;

    @Data
    public static class EntListDTO {

        private String DescString;
        private String MonthMoneyString;
        private String TitleString;
        private String WagesString;
        @SerializedName("OrderDt")
        private String orderDt;
        @SerializedName("EntId")
        private int entId;
        @SerializedName("EntShortName")
        private String entShortName;
        @SerializedName("EntLogo")
        private String entLogo;
        @SerializedName("EntScale")
        private int entScale;
        @SerializedName("EntTotalRecv")
        private int entTotalRecv;

        @SerializedName("SumWageMin")
        private int sumWageMin;
        @SerializedName("SumWageMax")
        private int sumWageMax;
        @SerializedName("EntDesc")
        private String entDesc;
        @SerializedName("EntAttSts")
        private int entAttSts;
        /**
         * Stays an empty list when the key is absent from the JSON, because Gson only assigns keys
         * it finds.
         */
        @SerializedName("HotPushSpList")
        private List<Integer> hotPushSpList = new ArrayList<>();
        @SerializedName("EntRateIndex")
        private double entRateIndex;
        @SerializedName("EntLat")
        private double entLat;
        @SerializedName("EntLong")
        private double entLong;
        @SerializedName("EntAddr")
        private String entAddr;
        @SerializedName("EntVIP")
        private int entVIP;
        /**
         * Lombok names the accessors for this boolean isUpdate and setUpdate; isVideo below
         * follows the same rule.
         */
        @SerializedName("IsUpdate")
        private boolean isUpdate;
        @SerializedName("RecruitTagList")
        private List<RecruitTagListDTO> recruitTagList = new ArrayList<>();
        @SerializedName("EntDistance")
        private int entDistance;
        @SerializedName("VirtualEntDistance")
        private int virtualEntDistance;
        @SerializedName("Wages")
        private int wages;
        @SerializedName("ShortDis")
        private boolean shortDis;
        @SerializedName("EntLevel")
        private int entLevel;
        @SerializedName("ReturnFee")
        private int returnFee;
        @SerializedName("IsVideo")
        private boolean isVideo;
        @SerializedName("InitIndex")
        private int initIndex;
        @SerializedName("InOrOut")
        private int inOrOut;
        @SerializedName("EntType")
        private int entType;

        @Data
        public static class RecruitTagListDTO {
            @SerializedName("TagID")
            private int tagID;
            @SerializedName("TagName")
            private String tagName;
        }
    }
}

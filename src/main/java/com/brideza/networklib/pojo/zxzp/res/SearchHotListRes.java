/*
 * Holds a parsed hot-search response. Gson fills three lists from the capitalised JSON keys named
 * in each @SerializedName, and Lombok's @Data supplies accessors, equals, hashCode and toString.
 * City entries stay untyped, while enterprise and store entries bind to the two nested classes.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class SearchHotListRes {

    /**
     * Typed as Object, so Gson turns each element into a generic form such as a map, string or
     * number instead of a dedicated class.
     */
    @SerializedName(value = "CityList")
    private List<Object> cityList;

    @SerializedName(value = "EntList")
    private List<EntListDTO> entList;

    @SerializedName(value = "SpList")
    private List<SpListDTO> spList;

    @Data
    public static class EntListDTO {

        @SerializedName(value = "EntId")
        private Integer entId;
        @SerializedName(value = "EntName")
        private String entName;
    }

    @Data
    public static class SpListDTO {

        @SerializedName(value = "AttTime")
        private String attTime;

        /**
         * Lombok drops the leading "is" for boolean fields, so the accessors are isApply() and
         * setApply().
         */
        @SerializedName(value = "IsApply")
        private boolean isApply;
        @SerializedName(value = "IsUpdate")
        private boolean isUpdate;
        @SerializedName(value = "JFFSpID")
        private int jFFSpID;

        @SerializedName(value = "SpAddr")
        private String spAddr;
        /**
         * Like the other primitive fields here, this stays 0 when its key is missing from the
         * JSON, so a missing key reads the same as a real zero.
         */
        @SerializedName(value = "SpAttSts")
        private int spAttSts;
        @SerializedName(value = "SpBanner")
        private String spBanner;
        @SerializedName(value = "SpId")
        private int spId;
        @SerializedName(value = "SpLat")
        private double spLat;
        @SerializedName(value = "SpLogo")
        private String spLogo;
        @SerializedName(value = "SpLong")
        private double spLong;
        @SerializedName(value = "SpMobile")
        private String spMobile;
        @SerializedName(value = "SpRateIndex")
        private float spRateIndex;
        @SerializedName(value = "SpSendTotal")
        private int spSendTotal;
        @SerializedName(value = "SpShortName")
        private String spShortName;
        @SerializedName(value = "SpVedioFrame")
        private String spVedioFrame;
        @SerializedName(value = "SpVedioUrl")
        private String spVedioUrl;
        @SerializedName(value = "StoreId")
        private int storeId;
        @SerializedName(value = "TagList")
        private Object tagList;
    }
}

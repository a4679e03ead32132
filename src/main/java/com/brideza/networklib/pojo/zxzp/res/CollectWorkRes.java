/*
 * Maps a JSON response that pairs real and virtual latitude and longitude with paging counts and a
 * list of job records. Each record describes an enterprise listing: its name, status, contact
 * phone, wages, tags, area, and real and virtual distance. Gson fills the fields through the
 * @SerializedName keys, and Lombok @Data supplies the getters, setters, equals and toString.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CollectWorkRes {

    @SerializedName("Lat")
    private double lat;
    @SerializedName("Lng")
    private double lng;
    @SerializedName("PersonalId")
    private int personalId;
    @SerializedName("RecordCount")
    private int recordCount;
    @SerializedName("RecordIndex")
    private int recordIndex;
    /**
     * This field has no initializer, so it stays null when the key is missing; callers should
     * check for null before iterating.
     */
    @SerializedName("RecordList")
    private List<RecordListDTO> recordList;
    @SerializedName("RecordSize")
    private int recordSize;
    @SerializedName("VirtualLat")
    private double virtualLat;
    @SerializedName("VirtualLng")
    private double virtualLng;

    @Data
    public static class RecordListDTO {

        @SerializedName("ApplyRecruitTime")
        private String applyRecruitTime;
        @SerializedName("ContactsPhone")
        private String contactsPhone;
        @SerializedName("Distance")
        private double distance;
        @SerializedName("EnterpriseId")
        private int enterpriseId;
        @SerializedName("EnterpriseName")
        private String enterpriseName;
        @SerializedName("EnterpriseStatus")
        private int enterpriseStatus;
        @SerializedName("ImgUrl")
        private String imgUrl;
        /**
         * This flag is an int, so the JSON must carry a number here; a true or false value would
         * fail to parse.
         */
        @SerializedName("IsTop")
        private int isTop;
        @SerializedName("RecordId")
        private int recordId;
        @SerializedName("RecruitStatus")
        private int recruitStatus;
        @SerializedName("RefreshTime")
        private String refreshTime;
        @SerializedName("ShopName")
        private String shopName;
        @SerializedName("ShowName")
        private String showName;
        @SerializedName("TagNames")
        private String tagNames;
        @SerializedName("VirDistance")
        private double virDistance;
        /**
         * The wages come both as a number here and as preformatted display text in wagesView.
         */
        @SerializedName("Wages2")
        private int wages2;
        @SerializedName("WagesType")
        private int wagesType;
        @SerializedName("WagesView")
        private String wagesView;
        @SerializedName("ZpAreaId")
        private int zpAreaId;
        @SerializedName("ZpAreaName")
        private String zpAreaName;
    }
}

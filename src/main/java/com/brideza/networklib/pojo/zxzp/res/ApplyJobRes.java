/*
 * Describes a paged list of job applications in the JSON form that Gson reads. Each
 * @SerializedName maps a capitalized JSON key onto a lower-camel field, and Lombok's @Data
 * generates the accessors, equals, hashCode and toString. The outer object holds paging counters
 * and coordinates, and RecordList expands into one nested record for each position listed.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * PersonalId  个人ID       Lng  当前位置的经度
 * RecordCount 全部数     Lat   当前位置的纬度
 * RecordIndex 第几页      VirtualLat  岗位地址的维度
 * RecordSize 大小      VirtualLng   岗位地址的经度
 * RecordList
 * EnterpriseId 企业ID
 * EnterpriseStatus  企业状态
 * EnterpriseName 姓名
 * ShopName       公司名称
 * IsTop 置顶状态
 * RecordId    岗位ID
 * RecruitStatus  岗位状态
 * RefreshTime  刷新时间
 * ImgUrl   头像
 * ShowName  岗位名称
 * WagesView  薪资数据展示的数据
 * Wages2   薪资
 * ApplyRecruitTime 申请时间
 * ZpAreaId  招聘的城市ID
 * ZpAreaName  招聘的城市名称
 * TagNames   工作描述
 */
@Data
public class ApplyJobRes {

    /**
     * Coordinates are primitive doubles, so a key missing from the JSON leaves 0.0 instead of
     * null. The int counters below behave the same way and default to 0.
     */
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
     * Stays null when the RecordList key is absent. An empty JSON array gives an empty list
     * instead.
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
        /**
         * Both distance keys are decoded as doubles, while the ids, statuses and wage values
         * around them are ints.
         */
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

/*
 * Data holder that Gson fills from a JSON response with a record count and a list of records. Each
 * capitalized JSON key is mapped onto a camel-case field through @SerializedName. Lombok generates
 * accessors, equals, hashCode and toString for both classes, and the constructors of the outer
 * class. No logic runs here; callers read the fields after deserialization.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WorkListRes {

    /**
     * Mapped separately from the list's length, so the two values are not tied to each other; when
     * the key is absent the field stays 0.
     */
    @SerializedName("RecordCount")
    private int recordCount;
    @SerializedName("RecordList")
    private List<RecordListDTO> recordList;

    @Data
    public static class RecordListDTO {

        @SerializedName("Type")
        private int type;
        @SerializedName("JumpURL")
        private String jumpUrl;
        @SerializedName("RecordId")
        private int recordId;
        @SerializedName("ShowName")
        private String showName;
        @SerializedName("EnterpriseId")
        private int enterpriseId;
        @SerializedName("EnterpriseName")
        private String enterpriseName;
        @SerializedName("ZpAreaId")
        private int zpAreaId;
        @SerializedName("ZpAreaName")
        private String zpAreaName;
        @SerializedName("WagesView")
        private String wagesView;
        /**
         * Primitive numeric fields keep 0 or 0.0 when their key is missing, so a zero cannot be
         * told apart from an absent value.
         */
        @SerializedName("VirDistance")
        private double virDistance;
        @SerializedName("Distance")
        private double distance;
        @SerializedName("TagNames")
        private String tagNames;//标签
        @SerializedName("ImgUrl")
        private String imgUrl;
        @SerializedName("ContactsPhone")
        private String contactsPhone;
        /**
         * The capitalized field name still maps through the annotation, and Lombok derives
         * getTelephone and setTelephone from it.
         */
        @SerializedName("Telephone")
        private String Telephone;//联系电话
        @SerializedName("IsTop")
        private int isTop;
        @SerializedName("RefreshTime")
        private String refreshTime;
        @SerializedName("Wages2")
        private int wages2;
        @SerializedName("ShopName")
        private String shopName;
        @SerializedName("WagesType")
        private int wagesType;
        @SerializedName("Address")
        private String address;
        @SerializedName("ManufacturingId")
        private int manufacturingId;
        @SerializedName("ManufacturingName")
        private String manufacturingName;
        @SerializedName("DetailsUrl")
        private String detailsUrl;
        @SerializedName("AgentQrCode")
        private String agentQrCode;
        @SerializedName("BrokerId")
        private int brokerId;
        @SerializedName("BrokerPhone")
        private String brokerPhone;
        @SerializedName("BrokerName")
        private String brokerName;
        @SerializedName("BrokerWechat")
        private String brokerWechat;
        @SerializedName("ListBgPic")
        private String listBgPic;
        @SerializedName("Sort")
        private int sort;
        @SerializedName("Tags")
        private String tags;
        @SerializedName("Salary")
        private String salary;
        @SerializedName("Description")
        private String description;
        @SerializedName("Index")
        private int index;
        private String DescString;
        private String MonthMoneyString;
        private String TitleString;
        private String WagesString;
        /**
         * The element type is reused from a nested class of AvdListRes.
         */
        private List<AvdListRes.EntListDTO.RecruitTagListDTO> recruitTagList;
    }
}

/*
 * Gson target for a paged list of enterprises, with Lombok-generated accessors. The top level
 * carries paging values (index, size, total count), a range type, coordinates and region names
 * next to RecordList, the list of enterprise entries. Each entry holds pay figures, location, a
 * last-recruit string, a type code and recruit tags. The tag element type comes from AvdListRes,
 * so both responses parse tags into the same class.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class GetEntListRes {

    @SerializedName("RecordIndex")
    private int recordIndex;
    @SerializedName("RecordSize")
    private int recordSize;
    @SerializedName("RangeType")
    private int rangeType;
    /**
     * Keys missing from the JSON leave numeric fields at 0 and object fields null.
     */
    @SerializedName("Lat")
    private double lat;
    /**
     * The JSON key Long maps to longX because a field named long would not compile.
     */
    @SerializedName("Long")
    private double longX;
    @SerializedName("Province")
    private String province;
    @SerializedName("County")
    private String county;
    @SerializedName("RecordCount")
    private int recordCount;
    @SerializedName("RecordList")
    private List<RecordListDTO> recordList;

    @Data
    public   static  class RecordListDTO {

        private String MonthDescString;
        private String MonthMoneyString;
        private String WagesString;
        @SerializedName("EntId")
        private int entId;
        @SerializedName("EntShortName")
        private String entShortName;
        @SerializedName("NearThreeMonthsSalary")
        private int nearThreeMonthsSalary;
        @SerializedName("NearThreeMonthsSalaryMax")
        private int nearThreeMonthsSalaryMax;
        @SerializedName("NearThreeMonthsSalaryMin")
        private int nearThreeMonthsSalaryMin;

        @SerializedName("SalaryCollectTyp")
        private int salaryCollectTyp;

        @SerializedName("Province")
        private String province;
        @SerializedName("City")
        private String city;
        @SerializedName("County")
        private String county;
        /**
         * This value stays a raw string and is not parsed into a date here.
         */
        @SerializedName("LastRcrtDt")
        private String lastRcrtDt;
        @SerializedName("EntTyp")
        private int entTyp;
        @SerializedName("SumWageMin")
        private int sumWageMin;
        @SerializedName("SumWageMax")
        private int sumWageMax;
        /**
         * Any change to AvdListRes.EntListDTO.RecruitTagListDTO also changes how tags parse here.
         */
        @SerializedName("RecruitTagList")
        private List<AvdListRes.EntListDTO.RecruitTagListDTO> recruitTagList;
        @SerializedName("Wages")
        private int wages;
        @SerializedName("ReturnFee")
        private int returnFee;


    }


}

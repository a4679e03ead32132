/*
 * Search request for recruitment listings, filtered by area names, pay type, subsidy filter and a
 * search string.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QueryRecruitReq {
    public QueryRecruitReq(ArrayList<String> chosenAreaCode, int ePayType, int subsidySift,String searchStr) {
        this.chosenAreaCode=chosenAreaCode;
        this.ePayType=ePayType;
        this.subsidySift=subsidySift;
        this.searchStr=searchStr;
    }

    /**
     * Sent under the key AreaName, although the field is named as a list of codes.
     */
    @SerializedName("AreaName")
    ArrayList<String> chosenAreaCode;
    /**
     * The search text goes out under the key Name.
     */
    @SerializedName("Name")
    String searchStr;
    @SerializedName("PayType")
    int ePayType;
    @SerializedName("SubsidySift")
    int subsidySift;
}

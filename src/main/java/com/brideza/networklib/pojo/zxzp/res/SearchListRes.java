/*
 * Binds one enterprise search hit. entNameForSearch has no annotation, so Gson reads it only from
 * a key spelled exactly that way.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SearchListRes {

    @SerializedName(value = "EntID")
    private String entID;
    @SerializedName(value = "EntName")
    private String entName;
    private String entNameForSearch;
}

/*
 * A request object whose five fields are set only through the constructor and have no accessors;
 * @SerializedName gives their JSON keys, QCType through RecordSize. Under Gson's default of not
 * writing nulls, a null queryCondition or recomStatus is left out of the output.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMyRecomBean {
    @SerializedName(value = "QCType")
    private int qCType;
    @SerializedName(value = "QueryCondition")
    private String queryCondition;
    @SerializedName(value = "RecomStatus")
    private ArrayList<Integer> recomStatus;
    @SerializedName(value = "RecordIndex")
    private int recordIndex;
    @SerializedName(value = "RecordSize")
    private int recordSize;
    /**
     * Stores the recomStatus list by reference, so changes the caller makes to it after
     * construction appear when the object is serialized.
     */
    public GetMyRecomBean(int qcType,String queryCondition,ArrayList<Integer> recomStatus,int recordIndex,int recordSize){
        qCType = qcType;
        this.queryCondition = queryCondition;
        this.recomStatus = recomStatus;
        this.recordIndex = recordIndex;
        this.recordSize = recordSize;
    }
}

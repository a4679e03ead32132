/*
 * Builds a query whose five values come only from the constructor and are written by Gson under
 * the same-named keys; with no getters or setters, the values cannot be changed once it is built.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * @class 获取我的推荐
 */

public class GetMyRecomBean {
	public GetMyRecomBean(
		int QCType, String QueryCondition, ArrayList<Integer> RecomStatus, int RecordIndex, int RecordSize) {
		this.QCType = QCType;
		this.QueryCondition = QueryCondition;
		this.RecomStatus = RecomStatus;
		this.RecordIndex = RecordIndex;
		this.RecordSize = RecordSize;
	}

	@SerializedName("QCType")
    private int QCType;
	@SerializedName("QueryCondition")
    private String QueryCondition;
	/**
	 * Serialized as a JSON array of numbers.
	 */
	@SerializedName("RecomStatus")
    private ArrayList<Integer> RecomStatus;
	@SerializedName("RecordIndex")
    private int RecordIndex;
	@SerializedName("RecordSize")
    private int RecordSize;
}

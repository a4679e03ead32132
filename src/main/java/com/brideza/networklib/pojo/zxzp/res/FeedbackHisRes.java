/*
 * Gson target for a feedback-history reply: a list of records, each holding a list of strings.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 反馈历史
 */
@Data
public class FeedbackHisRes {

    @SerializedName("RecordList")
    private List<RecordListDTO> recordList;

    @Data
    public static class RecordListDTO {
        private List<String> recordList2;
    }
}

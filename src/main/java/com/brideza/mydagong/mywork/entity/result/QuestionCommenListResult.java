/*
 * Response holder pairing the inherited DataEntity fields with one list of QuestionReplieInfo
 * entries.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 大厅回答的回复列表
 */
public class QuestionCommenListResult extends DataEntity implements Serializable{

    /**
     * Kept exactly as passed to the setter and null until set, so callers should check it before
     * iterating.
     */
    private List<QuestionReplieInfo> ReplieList;

    public List<QuestionReplieInfo> getReplieList() {
        return ReplieList;
    }

    public void setReplieList(List<QuestionReplieInfo> replieList) {
        ReplieList = replieList;
    }

}

/*
 * Response holder carrying a list of QuestionInfo entries next to the inherited DataEntity fields;
 * the setter keeps the caller's list reference and the getter returns it unchanged.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.QuestionInfo;

import java.io.Serializable;
import java.util.List;

public class QuestionListResult extends DataEntity implements Serializable {

    private List<QuestionInfo> QuestionList;

    public List<QuestionInfo> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionInfo> questionList) {
        QuestionList = questionList;
    }

}

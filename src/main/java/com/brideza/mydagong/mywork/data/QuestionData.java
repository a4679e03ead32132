/*
 * Declares question operations: listing questions and comments, posting a question or comment,
 * praising a question and listing by group. Every result comes back through a RequestCallback, and
 * every method may throw Exception.
 */
package com.brideza.mydagong.mywork.data;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.QuestionInfo;
import com.brideza.mydagong.mywork.entity.result.CommonJson4List;
import com.brideza.mydagong.mywork.entity.result.QuestionCommenListResult;
import com.brideza.mydagong.mywork.entity.result.QuestionListResult;

import frame.havery.com.ui.other.RequestCallback;

import java.util.List;

public interface QuestionData {
    /**
     * Takes a nextAccessTime string and a page number with the city ID, whereas questionGetList
     * pages by index and size within a group.
     */
    void getQuestionList(String nextAccessTime, int pageNo, String cityId, RequestCallback<QuestionListResult> callback) throws Exception;

    void getCommentList(String questionId, int pageNo, RequestCallback<QuestionCommenListResult> callback) throws Exception;

    void sendQuestion(String cityId, String title, List<String> image, int type, RequestCallback<DataEntity> callback) throws Exception;

    void sendComment(String questionId, String commentContent, RequestCallback<DataEntity> callback) throws Exception;

    void questionPraise(String questionId, RequestCallback<DataEntity> callback) throws Exception;

    void questionGetList(int pageIndex, int pageSize, String groupId, RequestCallback<CommonJson4List<QuestionInfo>> callback) throws Exception;

}

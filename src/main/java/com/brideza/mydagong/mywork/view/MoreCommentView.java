/*
 * Delivers QuestionReplieInfo lists to a more-comments screen, with an int type passed alongside
 * each list.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 更多评论
 */

public interface MoreCommentView extends BaseView {
    void setCommentList(List<QuestionReplieInfo> questionReplieList, int type);
}

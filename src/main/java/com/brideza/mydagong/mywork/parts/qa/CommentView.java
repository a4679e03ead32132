package com.brideza.mydagong.mywork.parts.qa;

import java.util.List;

/**
 * The screen of a question's replies, as CommentPresenter answers it.
 */
public interface CommentView {
    /** A page came (success) or failed; pageCount is the number of pages. */
    void onCommentsLoaded(boolean success, List<QuestionReplieInfo> list, int pageCount);

    void showToast(String content);
}

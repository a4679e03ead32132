/*
 * Builds the read-only card of one question from a QaItemBean that the question list returns. The
 * constructor copies the asker, factory, text, picture string, date and answer. It turns the
 * comment total into text and the liked flag into a boolean, and wraps each of the post's first
 * comments in a QuestionReplieInfo. After that, the getters only read what the constructor stored,
 * and the comment box text is the one value a caller can change.
 */
package com.brideza.mydagong.mywork.parts.qa;

import com.brideza.mydagong.mywork.bean.CommentItemBean;
import com.brideza.mydagong.mywork.bean.QaItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One question card of version C: the asker, the text and pictures ("|" between paths), its
 * praises, replies and official answer, and the card's own comment box.
 */
public class QuestionInfo {
    private String id;
    private String enterpriseName;
    private String name;
    private int sex;
    private String headImage;
    private String type;
    private int essence;
    private String content;
    private String images;
    private String createDate;
    private String officialContent;
    private String praiseCount;
    private String commentCount;
    private boolean praised;
    private List<CommentInfo> praiseList;
    private List<QuestionReplieInfo> replies;
    private boolean commentOpen;
    private String commentText;

    /**
     * The card of a post of the question list: its AskID, asker, factory, text, pictures, the
     * factory's answer, and its first comments as the replies.
     */
    public QuestionInfo(QaItemBean bean) {
        id = bean.getAskID();
        enterpriseName = bean.getEnterpriseName();
        name = bean.getUserName();
        sex = bean.getGender();
        headImage = bean.getAvatarPath();
        type = bean.getTalkType();
        content = bean.getQuestion();
        images = bean.getPicPath();
        createDate = bean.getCreateDate();
        officialContent = bean.getAnswer();
        // The total is kept as text ready for display, so a total of 12 is stored as "12".
        commentCount = String.valueOf(bean.getTotalComments());
        // Only exactly 1 counts as liked; 0, 2 or any other value gives false.
        praised = bean.getLiked() == 1;
        // The list is created before the null check, so getReplies returns an empty list rather
        // than null when the post has no comments.
        replies = new ArrayList<>();
        if (bean.getComments() != null) {
            for (CommentItemBean comment : bean.getComments()) {
                // Replies keep the order in which the server listed the comments.
                replies.add(new QuestionReplieInfo(comment));
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getType() {
        return type;
    }

    public int getEssence() {
        return essence;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOfficialContent() {
        return officialContent;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public List<CommentInfo> getPraiseList() {
        return praiseList;
    }

    /**
     * This returns the card's own list, not a copy, so a caller that changes it changes this card.
     */
    public List<QuestionReplieInfo> getReplies() {
        return replies;
    }

    public boolean isCommentOpen() {
        return commentOpen;
    }

    /**
     * Holds what the user typed into this card's comment box, kept with the card while the list is
     * shown.
     */
    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}

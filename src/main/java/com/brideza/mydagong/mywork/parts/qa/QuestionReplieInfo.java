/*
 * Holds one reply to a question: the author name, reply text, creation date string and an id. It
 * is Serializable so instances can be written through Java serialization. The copying constructor
 * fills the first three fields from a CommentItemBean, mapping user, content and createTime, and
 * leaves ID null; the getters and setters read and replace each field directly.
 */
package com.brideza.mydagong.mywork.parts.qa;

import com.brideza.mydagong.mywork.bean.CommentItemBean;

import java.io.Serializable;

public class QuestionReplieInfo implements Serializable {
    private String TrueName;
    private String Replie;
    private String CreateDate;

    private String ID;

    public QuestionReplieInfo(CommentItemBean commentItemBean) {
        this.TrueName=commentItemBean.getUser();
        this.Replie=commentItemBean.getContent();
        this.CreateDate=commentItemBean.getCreateTime();
    }

    public QuestionReplieInfo() {
        super();
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getReplie() {
        return Replie;
    }

    public void setReplie(String replie) {
        Replie = replie;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}

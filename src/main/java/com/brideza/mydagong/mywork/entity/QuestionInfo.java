/*
 * Represents one question thread: who asked, for which enterprise, the question and answer texts,
 * dates, an essence flag, the asker's photo, and lists of replies and praises. Two further fields,
 * isShowSend and comment, use lowercase names unlike the capitalized ones above, and they are just
 * as mutable. Each accessor reads or writes one field with no checks. The two lists are handed
 * over by reference.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

import com.brideza.mydagong.mywork.parts.qa.QuestionReplieInfo;

import java.util.List;

public class QuestionInfo {
    /**
     * Filed1, Filed2 and Filed4 are separate free-form strings; there is no Filed3 field.
     */
    private String Filed1;
    private String EnterpriseName;
    private String EnterpriseID;
    private String Filed2;
    private String Filed4;
    private String WorkID;
    private String Question;
    private String TrueName;
    private String Answer;
    /**
     * Dates are kept as strings with no parsing, so ordering them depends on their text format.
     */
    private String TransactionDate;
    private String CreateDate;
    private String oid;
    /**
     * An int flag that defaults to 0; callers set the values it takes.
     */
    private int IsEssence;

    /**
     * Every reference field starts null and IsEssence starts at 0, so a fresh object has no lists
     * to iterate.
     */
    public QuestionInfo() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getIsEssence() {
        return IsEssence;
    }

    public void setIsEssence(int isEssence) {
        IsEssence = isEssence;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getEnterpriseID() {
        return EnterpriseID;
    }

    public void setEnterpriseID(String enterpriseID) {
        EnterpriseID = enterpriseID;
    }


    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getWorkID() {
        return WorkID;
    }

    public void setWorkID(String workID) {
        WorkID = workID;
    }

    public String getFiled1() {
        return Filed1;
    }

    public void setFiled1(String filed1) {
        Filed1 = filed1;
    }

    public String getFiled2() {
        return Filed2;
    }

    public void setFiled2(String filed2) {
        Filed2 = filed2;
    }

    public String getFiled4() {
        return Filed4;
    }

    public void setFiled4(String filed4) {
        Filed4 = filed4;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    public List<QuestionReplieInfo> getReplieList() {
        return ReplieList;
    }

    public void setReplieList(List<QuestionReplieInfo> replieList) {
        ReplieList = replieList;
    }

    public List<PraiseInfo> getPraiseList() {
        return PraiseList;
    }

    public void setPraiseList(List<PraiseInfo> praiseList) {
        PraiseList = praiseList;
    }

    private String UserPhoto;

    /**
     * Replies are QuestionReplieInfo objects. Praises are PraiseInfo objects, whose public
     * SeekerName and SeekerID fields are read directly.
     */
    private List<QuestionReplieInfo> ReplieList;
    private List<PraiseInfo> PraiseList;

    /**
     * Uses the JavaBeans boolean style: the getter is isShowSend() and the setter is setShowSend,
     * so the property name is showSend.
     */
    private boolean isShowSend;
    /**
     * Free text stored separately from Answer and from the reply list.
     */
    private String comment;

    public boolean isShowSend() {
        return isShowSend;
    }

    public void setShowSend(boolean showSend) {
        isShowSend = showSend;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

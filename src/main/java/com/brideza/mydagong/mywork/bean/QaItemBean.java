/*
 * One post in the Q&A feed as Gson decodes it: question and answer text, author details, a nested
 * FavorBean, the viewer's like state, and a list of CommentItemBean entries. Every field is a
 * plain mutable property with no checks, so a key missing from the JSON leaves strings, objects
 * and lists null and numbers 0. QaListBean holds these posts in its RecordList.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QaItemBean {


    /**
     * AskID : GUID提问的帖子的ID
     * Question : 我有一个困扰的事儿，最近跟老板吵翻了，故事没案源
     * Answer : 这恐怕是不能听，也不能说的了…
     * PicPath : 贴子示例图片
     * CreateDate : 创建日期
     * EnterpriseName : 企业名称
     * Favor : {"Items":"","Details":[]}
     * TalkType : 派单  BookTalk（书）PartnerTalk(伙伴)DGLive(领队)
     * UserName : 发帖人的姓名
     * UserID : 发帖人的UserID
     * Gender: 1男2女
     * ImgType : 大图 大图 小图 纯文
     * AvatarPath : 头像
     * Liked : 我的点赞状态
     * Comments : 赞和评论
     * RecruitID : 岗位ID
     * TotalComments : 所有评论数
     */

    @SerializedName("AskID")
    private String AskID;
    @SerializedName("Question")
    private String Question;
    @SerializedName("Answer")
    private String Answer;
    @SerializedName("PicPath")
    private String PicPath;
    @SerializedName("CreateDate")
    private String CreateDate;
    @SerializedName("EnterpriseName")
    private String EnterpriseName;
    /**
     * Decoded as a nested object, not a string; the sample above shows it with Items and Details
     * keys.
     */
    @SerializedName("Favor")
    private FavorBean Favor;
    /**
     * Read as a string here, while QaListEidReqBean sends talk type as an int.
     */
    @SerializedName("TalkType")
    private String TalkType;
    @SerializedName("UserName")
    private String UserName;
    /**
     * The author id arrives as a string, unlike the int user ids in other beans here.
     */
    @SerializedName("UserID")
    private String UserID;
    /**
     * Layout tag kept as text; callers compare the string, and nothing here converts it.
     */
    @SerializedName("ImgType")
    private String ImgType;
    @SerializedName("AvatarPath")
    private String AvatarPath;
    @SerializedName("Liked")//0未赞 1已赞
    private int Liked;
    @SerializedName("Gender")//1男 2 女
    private int Gender;
    @SerializedName("Comments")
    private List<CommentItemBean> Comments;//赞和评论
    /**
     * A long, unlike the int ids in neighbouring beans, so larger position ids fit.
     */
    @SerializedName("RecruitID")
    private long RecruitID;//岗位ID
    /**
     * Taken from the JSON as given; nothing here checks it against the size of Comments.
     */
    @SerializedName("TotalComments")
    private int TotalComments;//所有评论

    /**
     * Returns the raw code, which is 0 when the key is absent.
     */
    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getAskID() {
        return AskID;
    }

    public void setAskID(String AskID) {
        this.AskID = AskID;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String PicPath) {
        this.PicPath = PicPath;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public String getTalkType() {
        return TalkType;
    }

    public void setTalkType(String TalkType) {
        this.TalkType = TalkType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String ImgType) {
        this.ImgType = ImgType;
    }

    public String getAvatarPath() {
        return AvatarPath;
    }

    public void setAvatarPath(String AvatarPath) {
        this.AvatarPath = AvatarPath;
    }

    public FavorBean getFavor() {
        return Favor;
    }

    public void setFavor(FavorBean Favor) {
        this.Favor = Favor;
    }

    /**
     * Returns the stored list itself, not a copy; it is null if the JSON had no Comments key.
     */
    public List<CommentItemBean> getComments() {
        return Comments;
    }

    /**
     * Stores the caller's list reference as it is.
     */
    public void setComments(List<CommentItemBean> comments) {
        Comments = comments;
    }

    /**
     * Returns the raw int, so a value other than 0 or 1 passes through unchanged.
     */
    public int getLiked() {
        return Liked;
    }

    public void setLiked(int liked) {
        Liked = liked;
    }

    public long getRecruitID() {
        return RecruitID;
    }

    public void setRecruitID(long recruitID) {
        RecruitID = recruitID;
    }

    public int getTotalComments() {
        return TotalComments;
    }

    /**
     * Setting this leaves Comments untouched; the two are stored separately.
     */
    public void setTotalComments(int totalComments) {
        TotalComments = totalComments;
    }
}

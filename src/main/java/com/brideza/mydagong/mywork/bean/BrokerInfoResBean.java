/*
 * Gson target for a broker's details: contact strings, an avatar path, a star value kept as a
 * string, a service count, a praise flag and a list of labels under BrokerLabels. Each field is
 * bound to the JSON key named on it, so the Java names can change freely while the keys must match
 * the JSON exactly.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrokerInfoResBean {

    @SerializedName("AvatarPath")
    private String avatarPath;
    @SerializedName("BrokerID")
    private int brokerID;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("NickName")
    private String nickName;
    /**
     * Defaults to false when Praise is absent, which cannot be told apart from an explicit false.
     */
    @SerializedName("Praise")
    private boolean praise;
    @SerializedName("QQ")
    private String qq;
    /**
     * Defaults to 0 when ServCount is absent, the same value as a real zero.
     */
    @SerializedName("ServCount")
    private int servCount;
    /**
     * Held as a String rather than a number, so callers needing a number parse it themselves.
     */
    @SerializedName("Star")
    private String star;
    @SerializedName("WeChat")
    private String weChat;
    /**
     * Labels arrive as the nested BrokerLabelsBean, whose TagConfID is a String here; the
     * standalone BrokerLabel class reads the same key as an int.
     */
    @SerializedName("BrokerLabels")
    private List<BrokerLabelsBean> brokerLabels;
    /**
     * ParasNum and WorkStatus are both kept as raw strings.
     */
    @SerializedName("ParasNum")
    private String parasNum;
    @SerializedName("WorkStatus")
    private String workStatus;

    public String getParasNum() {
        return parasNum;
    }

    public void setParasNum(String parasNum) {
        this.parasNum = parasNum;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getServCount() {
        return servCount;
    }

    public void setServCount(int servCount) {
        this.servCount = servCount;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public List<BrokerLabelsBean> getBrokerLabels() {
        return brokerLabels;
    }

    public void setBrokerLabels(List<BrokerLabelsBean> brokerLabels) {
        this.brokerLabels = brokerLabels;
    }

    /**
     * Static nested, so Gson can instantiate each label without an enclosing BrokerInfoResBean.
     */
    public static class BrokerLabelsBean {

        @SerializedName("TagConfID")
        private String tagConfID;
        @SerializedName("TagName")
        private String tagName;

        public String getTagConfID() {
            return tagConfID;
        }

        public void setTagConfID(String tagConfID) {
            this.tagConfID = tagConfID;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}

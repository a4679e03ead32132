/*
 * Ranking reply decoded by Gson: the RankList key fills a list of the nested RankList class, each
 * entry carrying avatar path, gender, invite count, nickname, real name, total amount and user id.
 * Both classes are plain mutable holders with no checks or derived values.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankingListBean {

    @SerializedName("RankList")
    private List<RankList> rankLists;

    public List<RankList> getRankLists() {
        return rankLists;
    }

    public void setRankLists(List<RankList> rankLists) {
        this.rankLists = rankLists;
    }

    /**
     * Static, so Gson can build entries without an outer RankingListBean instance.
     */
    public static class RankList {
        /**
         * The JSON key is spelled AvataPath, and the annotation must keep that spelling to match.
         */
        @SerializedName("AvataPath")
        private String AvataPath;
        @SerializedName("Gender")
        private int Gender;
        @SerializedName("InviteCount")
        private int InviteCount;
        @SerializedName("NickName")
        private String NickName;
        @SerializedName("RealName")
        private String RealName;
        /**
         * An int, so amounts here carry no fractional part.
         */
        @SerializedName("TotalAmount")
        private int TotalAmount;
        @SerializedName("UserID")
        private int UserID;

        public String getAvataPath() {
            return AvataPath;
        }

        /**
         * Parameter names differ from the fields only in case, so the bare names assign the
         * fields.
         */
        public void setAvataPath(String avataPath) {
            AvataPath = avataPath;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int gender) {
            Gender = gender;
        }

        public int getInviteCount() {
            return InviteCount;
        }

        public void setInviteCount(int inviteCount) {
            InviteCount = inviteCount;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public int getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            TotalAmount = totalAmount;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }
    }
}

/*
 * Paged response for user feedback: RecordCount plus RecordList, a list of RecordListBean entries.
 * Each entry holds the submitting member, the feedback text, int codes for source, problem type
 * and deal status, a list of image strings and a nested list of FeedOpin replies. Callers get the
 * total from RecordCount and walk the entries and their nested lists through the getters.
 */
package com.brideza.mydagong.mywork.entity.result;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListRsp {
    private int RecordCount;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this response.
     */
    public ArrayList<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(ArrayList<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    /**
     * Declared after its accessors. The position of a field in the source does not affect how it
     * is read or written.
     */
    private ArrayList<RecordListBean> RecordList;
    /**
     * One feedback record. Its fields are spread above and below the accessors, but every field
     * has a getter and setter pair.
     */
    public static class RecordListBean{
        private int SuggestionID;

        public int getSuggestionID() {
            return SuggestionID;
        }

        public void setSuggestionID(int SuggestionID) {
            this.SuggestionID = SuggestionID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        /**
         * Declared between accessor pairs like other fields in this class. Look for fields
         * throughout the class body, not only at the end.
         */
        private int UserID;

        public int getMemberID() {
            return MemberID;
        }

        public void setMemberID(int MemberID) {
            this.MemberID = MemberID;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public String getMemberMobile() {
            return MemberMobile;
        }

        public void setMemberMobile(String MemberMobile) {
            this.MemberMobile = MemberMobile;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getSuggestionSource() {
            return SuggestionSource;
        }

        public void setSuggestionSource(int SuggestionSource) {
            this.SuggestionSource = SuggestionSource;
        }

        public int getProblemTypes() {
            return ProblemTypes;
        }

        public void setProblemTypes(int ProblemTypes) {
            this.ProblemTypes = ProblemTypes;
        }

        public int getDealStatus() {
            return DealStatus;
        }

        public void setDealStatus(int DealStatus) {
            this.DealStatus = DealStatus;
        }

        public int getRecordIndex() {
            return RecordIndex;
        }

        public void setRecordIndex(int RecordIndex) {
            this.RecordIndex = RecordIndex;
        }

        public int getRecordSize() {
            return RecordSize;
        }

        public void setRecordSize(int RecordSize) {
            this.RecordSize = RecordSize;
        }

        public String getSourceVersion() {
            return SourceVersion;
        }

        public void setSourceVersion(String SourceVersion) {
            this.SourceVersion = SourceVersion;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        private int MemberID;
        private String MemberName;
        private String MemberMobile;
        private String Text;
        private int SuggestionSource;
        private int ProblemTypes;
        private int DealStatus;
        /**
         * Each record carries its own RecordIndex and RecordSize next to the list-level
         * RecordCount, and the code does not link them in any way.
         */
        private int RecordIndex;
        private int RecordSize;
        private String SourceVersion;
        private String CreateTime;

        /**
         * Returns the stored list of image strings, which stays null when the record has none set.
         */
        public List<String> getImgList() {
            return ImgList;
        }

        public void setImgList(List<String> ImgList) {
            this.ImgList = ImgList;
        }

        private List<String> ImgList;

        /**
         * The accessor pair is spelled getFacebackInfoList and setFacebackInfoList but reads and
         * writes the field FeedbackInfoList. A search by field name will not find these methods.
         */
        public List<FeedOpin> getFacebackInfoList() {
            return FeedbackInfoList;
        }

        public void setFacebackInfoList(List<FeedOpin> FacebackInfoList) {
            this.FeedbackInfoList = FacebackInfoList;
        }

        private List<FeedOpin> FeedbackInfoList;
        /**
         * One handling reply to a feedback record, with only its opinion text.
         */
        public static class FeedOpin{

            public String getDealOpinion() {
                return DealOpinion;
            }

            public void setDealOpinion(String dealOpinion) {
                DealOpinion = dealOpinion;
            }

            private String DealOpinion;
        }
    }
}

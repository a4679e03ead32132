/*
 * Describes one enterprise's media: its ID and name, a list of video strings, a list of video
 * picture strings, picture groups and text labels. Gson's default naming binds each field to a
 * JSON key of the same capitalised name. Each picture group, EntPicListBean, carries its pictures
 * as one string plus an int type and a type text. The class only stores values, with no logic
 * linking the lists.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class EntVideoImageRespBean {

    private int EntId;
    private String EntName;
    /**
     * EntVideo and EntVideoPic are independent lists. Nothing here pairs their entries by index or
     * keeps their sizes equal.
     */
    private List<String> EntVideo;
    private List<String> EntVideoPic;
    private List<EntPicListBean> EntPicList;
    private List<String> EntLabels;

    public int getEntId() {
        return EntId;
    }

    public void setEntId(int EntId) {
        this.EntId = EntId;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String EntName) {
        this.EntName = EntName;
    }

    public List<String> getEntVideo() {
        return EntVideo;
    }

    public void setEntVideo(List<String> EntVideo) {
        this.EntVideo = EntVideo;
    }

    public List<String> getEntVideoPic() {
        return EntVideoPic;
    }

    public void setEntVideoPic(List<String> EntVideoPic) {
        this.EntVideoPic = EntVideoPic;
    }

    public List<EntPicListBean> getEntPicList() {
        return EntPicList;
    }

    public void setEntPicList(List<EntPicListBean> EntPicList) {
        this.EntPicList = EntPicList;
    }

    public List<String> getEntLabels() {
        return EntLabels;
    }

    public void setEntLabels(List<String> EntLabels) {
        this.EntLabels = EntLabels;
    }

    /**
     * Static, so it can be created without an outer EntVideoImageRespBean instance.
     */
    public static class EntPicListBean {

        /**
         * This is a single String rather than a list type, so any splitting is left to the caller.
         */
        private String EntPicInfoList;
        private int UGCType;

        public String getEntPicInfoList() {
            return EntPicInfoList;
        }

        public void setEntPicInfoList(String EntPicInfoList) {
            this.EntPicInfoList = EntPicInfoList;
        }

        public int getUGCType() {
            return UGCType;
        }

        public void setUGCType(int UGCType) {
            this.UGCType = UGCType;
        }

        /**
         * Initialised to an empty string. Since Gson builds this class through its no-argument
         * constructor, a missing JSON key leaves it empty rather than null.
         */
        private String UGCTypeText = "";

        public String getUGCTypeText() {
            return UGCTypeText;
        }

        public void setUGCTypeText(String UGCTypeText) {
            this.UGCTypeText = UGCTypeText;
        }
    }
}

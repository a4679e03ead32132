/*
 * Response for a paged feedback query. It holds a record count and a list of entries, each with
 * creation time, id, text, picture URLs and nested audio and video lists. The fields carry no
 * SerializedName, so the JSON keys must equal the field names exactly, including the "Vedio"
 * spelling.
 */
package com.brideza.mydagong.mywork.bean;

import java.util.List;

public class QryFeedResBean {

    /**
     * Sent separately from RecordList, so nothing here makes it equal to RecordList.size().
     */
    private int RecordCount;
    /**
     * Null when the key is absent, so callers should check before iterating.
     */
    private List<RecordListBean> RecordList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<RecordListBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<RecordListBean> RecordList) {
        this.RecordList = RecordList;
    }

    /**
     * One feedback entry as returned by the server.
     */
    public static class RecordListBean {

        /**
         * Kept as the server's string; no date parsing happens here.
         */
        private String CreateTime;
        /**
         * An int id, the same type DelFeedReqBean takes.
         */
        private int FeedBackID;
        private String Text;
        /**
         * Each list in an entry may be null when its key is missing.
         */
        private List<String> PictureList;
        private List<AudioListBean> AudioList;
        private List<VedioListBean> VedioList;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getFeedBackID() {
            return FeedBackID;
        }

        public void setFeedBackID(int FeedBackID) {
            this.FeedBackID = FeedBackID;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public List<AudioListBean> getAudioList() {
            return AudioList;
        }

        public void setAudioList(List<AudioListBean> AudioList) {
            this.AudioList = AudioList;
        }

        public List<String> getPictureList() {
            return PictureList;
        }

        public void setPictureList(List<String> PictureList) {
            this.PictureList = PictureList;
        }

        public List<VedioListBean> getVedioList() {
            return VedioList;
        }

        public void setVedioList(List<VedioListBean> VedioList) {
            this.VedioList = VedioList;
        }

        /**
         * One video attachment. The size and time are strings, as in VideoModel, so callers parse
         * them if they need numbers.
         */
        public static class VedioListBean {

            private String VedioPicUrl;
            private String VedioSize;
            private String VedioTime;
            /**
             * Holds the playable URL, while VedioPicUrl holds the preview image.
             */
            private String VedioUrl;

            public String getVedioPicUrl() {
                return VedioPicUrl;
            }

            public void setVedioPicUrl(String VedioPicUrl) {
                this.VedioPicUrl = VedioPicUrl;
            }

            public String getVedioSize() {
                return VedioSize;
            }

            public void setVedioSize(String VedioSize) {
                this.VedioSize = VedioSize;
            }

            public String getVedioTime() {
                return VedioTime;
            }

            public void setVedioTime(String VedioTime) {
                this.VedioTime = VedioTime;
            }

            public String getVedioUrl() {
                return VedioUrl;
            }

            public void setVedioUrl(String VedioUrl) {
                this.VedioUrl = VedioUrl;
            }
        }

        /**
         * One audio attachment, with the same three keys AudioModel uses for upload; all values
         * are strings.
         */
        public static class AudioListBean {

            private String AudioSize;
            private String AudioTime;
            /**
             * Null if the entry has no AudioUrl key.
             */
            private String AudioUrl;

            public String getAudioSize() {
                return AudioSize;
            }

            public void setAudioSize(String AudioSize) {
                this.AudioSize = AudioSize;
            }

            public String getAudioTime() {
                return AudioTime;
            }

            public void setAudioTime(String AudioTime) {
                this.AudioTime = AudioTime;
            }

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }


        }
    }
}

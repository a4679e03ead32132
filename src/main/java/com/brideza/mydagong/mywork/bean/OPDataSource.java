/*
 * Bundles a user id, trimmed text, audio clips, image paths and video clips so they can be handed
 * on as one value. The lists are stored as passed, not copied. The fields are package-private, so
 * code in this package can still change them after construction.
 */
package com.brideza.mydagong.mywork.bean;

import java.util.List;

public class OPDataSource {

    String trim;
    List<AudioModel> audioModels;
    List<String> imgList;
    List<VideoModel> videoModels;
    long uid;

    public OPDataSource(long uid, String trim, List<AudioModel> audioModels, List<String> imgList, List<VideoModel> videoModels) {
        this.uid = uid;
        this.trim = trim;
        this.audioModels = audioModels;
        this.imgList = imgList;
        this.videoModels = videoModels;
    }

    public long getUid() {
        return uid;
    }

    public String getTrim() {
        return trim;
    }

    public List<AudioModel> getAudioModels() {
        return audioModels;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<VideoModel> getVideoModels() {
        return videoModels;
    }


}

/*
 * Holds one business cooperation form's input: the constructor takes every field and the getters
 * only read them back, with no setters. The lists are kept as the same objects the caller passed
 * in, not copies.
 */
package com.brideza.mydagong.mywork.bean;

import java.util.List;

/**
 * A business cooperation request as the form collected it: text, contact, recordings, photos,
 * videos and the role chosen.
 */
public class BCDataSource {
    private final String content;
    private final String userName;
    private final String phone;
    private final List<AudioModel> audioModels;
    private final List<String> imagePaths;
    private final List<VideoModel> videoModels;
    /**
     * Index of the role picked on the form, kept as a plain int with no range check.
     */
    private final int roleIndex;

    /**
     * Nothing is checked or defaulted, so null or empty strings and lists reach the getters
     * unchanged.
     */
    public BCDataSource(String content, String userName, String phone, List<AudioModel> audioModels,
                        List<String> imagePaths, List<VideoModel> videoModels, int roleIndex) {
        this.content = content;
        this.userName = userName;
        this.phone = phone;
        this.audioModels = audioModels;
        this.imagePaths = imagePaths;
        this.videoModels = videoModels;
        this.roleIndex = roleIndex;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public List<AudioModel> getAudioModels() {
        return audioModels;
    }

    /**
     * Images are plain path strings, while recordings and videos are model objects.
     */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    public List<VideoModel> getVideoModels() {
        return videoModels;
    }

    public int getRoleIndex() {
        return roleIndex;
    }
}

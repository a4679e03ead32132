/*
 * Holds one audio clip, either as a local File with a tag flag or as a remote URL, plus duration
 * and size strings that Gson maps to AudioTime, AudioSize and AudioUrl.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class AudioModel {
    public AudioModel(File file, String length, String fileSize,int tag) {
        this.file = file;
        this.length = length;
        this.fileSize = fileSize;
        this.tagFlag=tag;
    }

    @SerializedName("AudioTime")
    String length;
    @SerializedName("AudioSize")
    String fileSize;
    @SerializedName("AudioUrl")
    String url;
    File file;
    int tagFlag;

    /**
     * The URL form leaves file null and tagFlag 0; getFile callers must handle both forms.
     */
    public AudioModel(String url, String length, String fileSize) {
        this.url = url;
        this.length = length;
        this.fileSize = fileSize;
    }

    public File getFile() {
        return file;
    }

    public String getLength() {
        return length;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getTagFlag() {
        return tagFlag;
    }
}

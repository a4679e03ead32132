/*
 * Holds an upload result: file URL, file type and video image, each left null when its key is
 * missing.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UploadFileToOssRes {


    @SerializedName(value = "FileUrl")
    private String fileUrl;

    @SerializedName(value = "FileType")
    private String fileType;

    @SerializedName(value = "VideoImg")
    private String videoImg;
}

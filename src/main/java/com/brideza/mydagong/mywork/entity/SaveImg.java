package com.brideza.mydagong.mywork.entity;

/**
 * The web page's saveImage request: the URL of the image to save.
 */
public class SaveImg {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return "SaveImg{imgUrl='" + imgUrl + "'}";
    }
}

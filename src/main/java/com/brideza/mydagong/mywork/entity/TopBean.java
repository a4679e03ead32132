package com.brideza.mydagong.mywork.entity;

/**
 * One page of the factory detail carousel: a video (url and cover) or an image, given as a URL or
 * as a drawable resource id.
 */
public class TopBean {
    private int type;
    private String videourl;
    private String videoImg;
    private Object imageurl;
    private String marker;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public Object getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setImageurl(int imageResource) {
        this.imageurl = imageResource;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }
}

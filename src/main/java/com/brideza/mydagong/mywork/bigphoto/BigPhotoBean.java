/*
 * Serializable holder for a list of image URLs plus the position of the one to show first, so the
 * pair can be passed on as one serialized object.
 */
package com.brideza.mydagong.mywork.bigphoto;

import java.io.Serializable;
import java.util.ArrayList;

public class BigPhotoBean implements Serializable {
    private ArrayList<String> urls;
    private Integer currentPos;

    public BigPhotoBean(){

    }
    /**
     * The list reference is stored as given, not copied, so later changes by the caller show
     * through; currentPos may be null.
     */
    public BigPhotoBean(ArrayList<String>  urls,Integer currentPos){
        this.urls=urls;
        this.currentPos=currentPos;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public Integer getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(Integer currentPos) {
        this.currentPos = currentPos;
    }
}

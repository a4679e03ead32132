package com.brideza.mydagong.mywork.bean;

import java.util.ArrayList;

/**
 * Holds three string lists for images: URLs, descriptions and name descriptions; nothing here
 * keeps the three lists the same length.
 */
public class ImageCacheObj {
    private ArrayList<String> sUrls = new ArrayList<>();
    private ArrayList<String> desc = new ArrayList<>();
    private ArrayList<String> nameDesc = new ArrayList<>();

    public ArrayList<String> getsUrls() {
        return sUrls;
    }

    /**
     * Stores the caller's list by reference, so later changes made on either side, clear()
     * included, affect both.
     */
    public void setsUrls(ArrayList<String> sUrls) {
        this.sUrls = sUrls;
    }

    public ArrayList<String> getDesc() {
        return desc;
    }

    public void setDesc(ArrayList<String> desc) {
        this.desc = desc;
    }

    public ArrayList<String> getNameDesc() {
        return nameDesc;
    }

    public void setNameDesc(ArrayList<String> nameDesc) {
        this.nameDesc = nameDesc;
    }

    /**
     * Empties the current lists in place rather than replacing them, so list references taken
     * earlier from the getters become empty too.
     */
    public void clear() {
        sUrls.clear();
        desc.clear();
        nameDesc.clear();
    }
}

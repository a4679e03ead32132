/*
 * Reply to a praise request, holding only the Liked value read from the JSON key Liked.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class QPraiseResponseBean {
    @SerializedName("Liked")
    private int Liked;

    public int getLiked() {
        return Liked;
    }

    public void setLiked(int liked) {
        Liked = liked;
    }

}

package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The ids of the countdowns to delete.
 */
public class ReqDelCD {
    @SerializedName("AssSubsRemindIds")
    private ArrayList<Long> longs;

    public void setLongs(ArrayList<Long> longs) {
        this.longs = longs;
    }
}

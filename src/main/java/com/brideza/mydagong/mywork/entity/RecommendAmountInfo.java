/*
 * Pairs a person's name and photo with an amount; the accessors store and return values unchanged.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

public class RecommendAmountInfo {
    private String TrueName;
    private String UserPhoto;

    public RecommendAmountInfo() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    public double getRAmount() {
        return RAmount;
    }

    public void setRAmount(double RAmount) {
        this.RAmount = RAmount;
    }

    /**
     * A double here, whereas SelRecommendInfo keeps RAmount as an int, so copying this value there
     * needs an explicit cast that drops any fraction; for example, 12.5 becomes 12.
     */
    private double RAmount;
}

/*
 * Wraps one MyRecommListBean given at construction. There is no setter, so the reference cannot be
 * swapped afterward.
 */
package com.brideza.mydagong.mywork.entity;

public class MyRecommendModel {
    private MyRecommListBean myRecommListBean;

    public MyRecommendModel(MyRecommListBean myRecommListBean){
        this.myRecommListBean =myRecommListBean;
    }

    public MyRecommListBean getMyRecommListBean() {
        return myRecommListBean;
    }
}

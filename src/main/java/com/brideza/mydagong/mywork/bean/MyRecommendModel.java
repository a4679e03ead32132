/*
 * Wraps one MyRecommListBean as its own item type; the bean is fixed at construction and has no
 * setter.
 */
package com.brideza.mydagong.mywork.bean;

public class MyRecommendModel {
    private MyRecommListBean myRecommListBean;

    public MyRecommendModel(MyRecommListBean myRecommListBean) {
        this.myRecommListBean = myRecommListBean;
    }

    public MyRecommListBean getMyRecommListBean() {
        return myRecommListBean;
    }
}

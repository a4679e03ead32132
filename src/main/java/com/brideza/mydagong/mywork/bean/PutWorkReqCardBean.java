/*
 * Body carrying a card picture path together with a user order id and an interview id, filled
 * through setters and written by Gson under the annotated keys.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class PutWorkReqCardBean {
    /**
     * Both ids are ints and stay 0 if never set.
     */
    @SerializedName("UserOrderID")
    private int userOrderId;
    @SerializedName("CardPicPath")
    private String cardPicPath;
    @SerializedName("InterviewID")
    private int interviewId;


    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    public String getCardPicPath() {
        return cardPicPath;
    }

    public void setCardPicPath(String cardPicPath) {
        this.cardPicPath = cardPicPath;
    }

    public int getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(int interviewId) {
        this.interviewId = interviewId;
    }
}

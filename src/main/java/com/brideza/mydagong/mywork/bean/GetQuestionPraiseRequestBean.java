/*
 * Builds a request carrying one AskID, kept as a String and written by Gson under the AskID key.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class GetQuestionPraiseRequestBean {
  public GetQuestionPraiseRequestBean(String AskID) {
    this.AskID =AskID;
  }

  @SerializedName("AskID")
  private String AskID;

  public String getAskID() {
    return AskID;
  }

  public void setAskID(String AskID) {
    this.AskID = AskID;
  }
}

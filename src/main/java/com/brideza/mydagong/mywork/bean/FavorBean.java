/*
 * Receives a like count and a list of user names from the JSON keys Likes and UserNameList; a
 * missing key leaves the count 0 and the list null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavorBean {

  @SerializedName("Likes")
  private int Likes;
  @SerializedName("UserNameList")
  private List<String> UserNameList;

  public int getLikes() {
    return Likes;
  }

  public void setLikes(int Likes) {
    this.Likes = Likes;
  }

  public List<String> getUserNameList() {
    return UserNameList;
  }

  public void setUserNameList(List<String> UserNameList) {
    this.UserNameList = UserNameList;
  }
}

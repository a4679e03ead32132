/*
 * Receives a like count and user names from the keys Likes and UsersNameList; a missing key leaves
 * the count 0 and the list null.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQuestionResBean {

  @SerializedName("Likes")
  private int Likes;
  @SerializedName("UsersNameList")
  private List<String> UsersNameList;

  public int getLikes() {
    return Likes;
  }

  public void setLikes(int Likes) {
    this.Likes = Likes;
  }

  public List<String> getUsersNameList() {
    return UsersNameList;
  }

  public void setUsersNameList(List<String> UsersNameList) {
    this.UsersNameList = UsersNameList;
  }
}

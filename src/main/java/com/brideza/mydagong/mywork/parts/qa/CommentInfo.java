package com.brideza.mydagong.mywork.parts.qa;

/**
 * One user on a question's praise list.
 */
public class CommentInfo {
    public String name;
}

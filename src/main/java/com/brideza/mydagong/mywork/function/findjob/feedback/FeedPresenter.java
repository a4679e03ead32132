/*
 * Contract for the feedback presenter: it submits feedback, loads one page of past feedback from
 * an offset and uploads pictures, reporting each result to a FeedView.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import com.brideza.mydagong.mywork.base.LoginPresenter;

import java.util.ArrayList;

public abstract class FeedPresenter extends LoginPresenter<FeedView> {

    public abstract void submitFeed(int problemTypes, String text, ArrayList<String > imgList, int suggestionSource);

    public abstract void loadFeedList(int index);

    public abstract void uploadPics(ArrayList<String> pics);

}

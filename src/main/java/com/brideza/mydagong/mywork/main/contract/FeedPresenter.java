package com.brideza.mydagong.mywork.main.contract;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.AudioModel;
import com.brideza.mydagong.mywork.bean.VideoModel;

import java.util.List;

/** Sends the feedback: the attachments (null: none) are uploaded first. */
public interface FeedPresenter extends BasePresenter {
    void submitFeedback(String text, List<AudioModel> audios, List<String> images, List<VideoModel> videos);
}

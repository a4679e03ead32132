/*
 * Defines the callbacks a presenter uses to report results to the intermediary detail screen.
 * Every callback except showLoading carries a success flag and a message, and all but
 * onAttentionChanged also carry a code, so the screen can handle failures per request.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;

import app.mvp.PresenterView;

import java.util.List;

public interface IntermediaryDetailView extends PresenterView {

    void onDetailLoaded(boolean success, String msg, int code, IntermediaryDetailEntity entity);

    void showLoading(boolean show);

    /**
     * totalAttention carries the updated attention count alongside the new attention state.
     */
    void onAttentionChanged(boolean success, boolean attention, String msg, int totalAttention);

    /**
     * isTomorrow tells the screen which day's list the result belongs to.
     */
    void onListLoaded(boolean success, boolean isTomorrow, String msg, int code);

    /**
     * pageCount comes with the hot list so the screen can tell how many pages exist.
     */
    void onHotListLoaded(boolean success, String msg, int code, List<FactoryHotEntity> list, int pageCount);

    void onPicsLoaded(boolean success, String msg, int code, YellowPicsEntity entity);
}

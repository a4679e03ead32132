/*
 * Declares the callbacks a presenter uses to hand list and unfollow results back to the screen.
 */
package com.brideza.mydagong.mywork.function.attention;

import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;

import app.mvp.PresenterView;

import java.util.List;

public interface SubServiceView extends PresenterView {

    /**
     * The fragment clears its list when totalPageCount is 0, then sets its offset to the list
     * size.
     */
    void showIntermediaryList(boolean isSuccess,
                              String message,
                              int code,
                              List<IntermediaryEntity> intermediaryList,
                              int type,
                              int totalPageCount);

    void showFactoryList(boolean isSuccess,
                         String message,
                         int code,
                         List<FactoryEntity> factories,
                         int totalPageCount);

    /**
     * A success removes the row the user picked before confirming.
     */
    void onCancelAttentionResult(boolean isSuccess,
                                 boolean isAttention,
                                 String message,
                                 int code);

}

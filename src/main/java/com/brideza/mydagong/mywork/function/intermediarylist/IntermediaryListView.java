/*
 * Callbacks through which a presenter hands list pages and detail results back to the screen, each
 * with a success flag, message and code.
 */
package com.brideza.mydagong.mywork.function.intermediarylist;

import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;

import app.mvp.PresenterView;

import java.util.List;

public interface IntermediaryListView extends PresenterView {

    /**
     * totalPageCnt carries a page count from the slice branch but the server's record count
     * otherwise.
     */
    void showList(boolean isSuccess, String message, int code, List<IntermediaryEntity> entities, int
            intermediaryClickLowest, int totalPageCnt);

    void showDetail(boolean isSuccess, String message, int code, IntermediaryDetailEntity entities);
}

/*
 * Callback the presenter uses to hand the outcome, rows and count of a factory load back to the
 * screen.
 */
package com.brideza.mydagong.mywork.function.factorylist;

import com.brideza.mydagong.mywork.entity.FactoryEntity;

import app.mvp.PresenterView;

import java.util.List;

public interface FactoryListView extends PresenterView {

    //展示厂家
    void showFactories(boolean isSuccess, String msg, int code, List<FactoryEntity> list, int totalPageCnt);
}

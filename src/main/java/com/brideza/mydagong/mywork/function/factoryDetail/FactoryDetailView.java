/*
 * Callbacks a factory detail presenter uses to return results to its screen. Every result method
 * carries a success flag, a message and a code, plus either a payload or the follow or collect
 * flag that applied. onLoadingChanged is separate and only reports whether loading is in progress.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;

import app.mvp.PresenterView;

import java.util.List;

public interface FactoryDetailView extends PresenterView {
    void onFactoryDetailResult(boolean isSuccess, String msg, int code, FactoryDetailEntity detail);

    void onFollowResult(boolean isSuccess, boolean follow, String msg, int code);

    void onIntermediaryListResult(boolean isSuccess, String msg, int code, List<IntermediaryInDetail> entities, int type);

    void onCollectResult(boolean isSuccess, boolean collect, String msg, int code);

    void onLoadingChanged(boolean isLoading);

    void onVideoImagesResult(boolean isSuccess, String msg, int code, EntVideoImageRespBean entity);


    void onTodayZpResult(boolean isSuccess, String msg, int code, TodayZPRespBean entity);

}

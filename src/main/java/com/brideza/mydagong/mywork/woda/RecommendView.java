/*
 * Callbacks that RecommendPresenter invokes on the main thread; each reports success plus the
 * server message and code, or the network message with code 500.
 */
package com.brideza.mydagong.mywork.woda;

import android.widget.TextView;

import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.RecommendListBean;

import app.mvp.PresenterView;

/**
 *
 * 我荐网络数据接口
 */
public interface RecommendView extends PresenterView {
    void onBankCardsResult(boolean isSuccess, BindingBankCardsList cards, boolean isChecking, int actionId, String errorMsg, int errorCode);

    /**
     * view is the TextView passed into applyRecommend and returned untouched; number is the
     * server's match value, or 0 when the call was rejected.
     */
    void onUuidCheckResult(boolean isSuccess, boolean check, int recommendID, TextView view, int number);

    void onInviteFeeResult(boolean isSuccess, int recommendID, String errorMsg, int errorCode);

    void onRecommendsResult(boolean isSuccess, RecommendListBean date, String errorMsg ,int erroCode);
}

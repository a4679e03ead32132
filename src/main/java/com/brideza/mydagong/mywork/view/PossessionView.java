package com.brideza.mydagong.mywork.view;

import frame.havery.com.ui.other.BaseView;

/**
 * The work assistant tab (MyPossessionFragment): the card of the user's own subsidy and the card
 * of the rewards for recommended friends.
 */
public interface PossessionView extends BaseView {
    void showLoading();

    void showAmount(String amount);

    void showStatusText(String desc);

    void setStatusCode(int code);

    void showDescription(String desc);

    void showCountdown(long time);

    void showRecommendMoney(String money);

    void showRecommendStatus(String desc);

    void setRecommendStatusCode(int code);

    void showRecommendDesc(String desc);

    void showRecommendMoneyDesc();

    void showTypeName(String typeName);

    void showMoneyDesc(String text, String amount);

    void setEnterprise(String name, String id);

    void showCreateTime(String time);

    void showWithdrawDialog();

    void setQrCodeUrl(String url);

    void setWithdrawable(boolean yesOrNo);

    void setVerified(boolean yesOrNo);
}

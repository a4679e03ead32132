/*
 * Callbacks a fee-alert screen receives from its presenter. Every method starts with a success
 * flag, and most add a server code and either a message or a parsed entity.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.SubsidyRemindBean;

import app.mvp.PresenterView;

public interface FeeAlertView extends PresenterView {


    void showCheckResult(boolean success, boolean isChecked, int alertId);

    /**
     * Besides the card list, passes back the bank id and account number the request was about.
     */
    void showBankCards(boolean success, BindingBankCardsList entity,
                       boolean isCardChanged, int bankId, String cardAccNo, int result);


    void showSubsidyRemind(boolean success, SubsidyRemindBean entity, String certifId, int result);


    void showFeeAlert(boolean success, String message, int result, FeeAlertEntity entity);

    void showQueryResult(boolean success, String message, int result);

    void showSubmitResult(boolean success, String message, int code);

    void showDeleteResult(boolean success, String message, int code);

    void showUpdateResult(boolean success, String message, int code);

}

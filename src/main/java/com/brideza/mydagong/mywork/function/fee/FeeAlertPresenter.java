/*
 * Declares what an alert screen's presenter must provide against a FeeAlertView: alert loading and
 * checking, bank-card binding and verification, subsidy queries and record deletion. The concrete
 * class decides how each result reaches the view.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.base.LoginPresenter;

import java.util.ArrayList;

public abstract class FeeAlertPresenter extends LoginPresenter<FeeAlertView> {


    public abstract void deleteRecords(ArrayList<Long> assSubsReminId);

    public abstract void loadAlert(String certifId);

    /**
     * Package-private, unlike most operations here.
     */
    abstract void loadBankCards();

    public abstract void fetchSubsidyRemind();

    public abstract void checkAlert(int alertId);

    public abstract void bindBankCard(int bankId, int bankType,
                                      String bankAccNo, String bankOwnerName);


    public abstract void verifyCode(String cardAccNo, int alertId);


    abstract void querySubsidy(int alertId, long assSubsReminId);
}

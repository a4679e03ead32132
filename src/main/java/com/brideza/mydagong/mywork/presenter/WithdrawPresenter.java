/*
 * Presenter contract with one call that sends identity and payout details together: name, ID
 * number, bank fields, front and back ID image files, address and contact numbers.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

import java.io.File;

public interface WithdrawPresenter extends BasePresenter {
    void modifyDentity(String realName, String idCard, String bank, File idCardFrontFile, File idCardbackFile, String aliplay, String depositbank, String address, String alitel, String mobile);
}

/*
 * Abstract presenter for a VoucherView; its one package-private operation compresses, uploads and
 * submits the two images of one record.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class BaseVoucherPresenter extends LoginPresenter<VoucherView> {

    abstract void uploadAndSubmit(long assSubsReminId, String wordCardUrl, String receUrl);


}

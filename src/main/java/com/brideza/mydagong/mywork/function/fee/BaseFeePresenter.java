/*
 * Defines the contract for presenters that drive a FeeSetView. A subsidy record is created or
 * updated first. Its work-card and voucher images are then uploaded against the record id that
 * creation returns.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class BaseFeePresenter extends LoginPresenter<FeeSetView> {

    /**
     * 提交补贴记录，成功后返回本条补贴记录id(AssSubsRemindId)
     */
    public abstract void submitFee(String money, String time, String cPeopleName,
                                   String cPeopleMobile, boolean isDel, String cPeopleCompanyName, String cPeopleWorkInDate);

    /**
     * Unlike submitFee, also takes realMoney, which FeePresenter forwards as given without
     * defaulting it.
     */
    public abstract void updateFeeRecord(long assSubsRemindId, String money, String time, 
                                         String cPeopleName, String cPeopleMobile,
                                         boolean isDel, String cPeopleCompanyName, String cPeopleWorkInDate, String realMoney);

    /**
     * The notChanged flags mark images that need no new upload; FeePresenter leaves them out of
     * the compression list.
     */
    public abstract void uploadImages(long assSubsRemindId, String wordCardUrl, 
                                      boolean notChanged, String receUrl, boolean notChanged2);

    public abstract void reuploadImages(long assSubsRemindId, String wordCardUrl,
                                        boolean notChanged, String receUrl, boolean notChanged2);

}

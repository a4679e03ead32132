/*
 * Builds the blacklist query: it puts the phone number into a BlackReqBean, wraps it with
 * formReqBodyForUpdate inherited from BaseDataModel, and returns the Observable from
 * getApi().getMemberPhoneIsInBlack for BlackAspect to subscribe to on its own threads.
 */
package com.brideza.mydagong.mywork.aop.aspect;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.entity.BlackReqBean;
import com.brideza.mydagong.mywork.entity.BlackRespBean;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

class BlackModel extends BaseDataModel {
    public Observable<ResultDataEntity<BlackRespBean>> getMemberPhoneIsInBlack(String phoneNumber){
        BlackReqBean blackReqBean=new BlackReqBean();
        blackReqBean.setMemberMobile(phoneNumber);

        ReqBody<BlackReqBean> reqBody = formReqBodyForUpdate(blackReqBean);
        return getApi().getMemberPhoneIsInBlack(reqBody);
    }
}

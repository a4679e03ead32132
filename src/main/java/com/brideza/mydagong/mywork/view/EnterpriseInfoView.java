/*
 * Callbacks that fill an enterprise detail screen: the name, image, tags and photos, the work,
 * wage and company descriptions, the application count, the self-recommendation fields and the
 * login state. Some setters take no argument, such as setAtten, setMoreRecommend, setSelfGone and
 * setSignBtn, so the screen itself decides what they change.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.EnterprisePhotoList;
import com.brideza.mydagong.mywork.entity.EnterpriseTag;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 企业信息
 */

public interface EnterpriseInfoView extends BaseView{
    void setEnterpriseTagList(List<EnterpriseTag> enterpriseTagList);
    void setFullEnterpriseName(String fullEnterpriseName);
    void setMage(String imgUrl);
    void setAtten();
    void setMoreRecommend();
    void setSelfRecommend(String selfRecommend);
    void setSelfStatue(String selfStatue);
    /**
     * Unlike setSelfRecommendTime in AssistantView, this pairs the array of times with an int
     * type.
     */
    void setSelfTime(int type, long[] times);
    void setSelfCondition(String selfCondition);
    void setSelfAmount(String selfAmount);
    void setSelfGone();
    void setSignBtn();
    void setWorkDesc(String workDesc);
    void setWageDesc(String wageDesc);
    void setCompanyDesc(String companyDesc);
    void setApplyCount(String applyCount);
    void setMoreCondition(String moreCondition);
    void setEnterprisePhotoList(List<EnterprisePhotoList> enterprisePhotoList);
    void setApplyEnterpriseId(String applyEnterpriseId);
    void setUserLogin(boolean isLogin);
    void setAttentionEnterpriseId(String attentionEnterpriseId);
}

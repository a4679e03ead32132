/*
 * Abstract presenter for RecommendView, built on LoginPresenter, that declares four operations for
 * subclasses: paging the recommendation list, applying for a referral fee with the button to
 * update, updating a card's status, and submitting bank cards.
 */
package com.brideza.mydagong.mywork.woda;

import android.widget.TextView;

import com.brideza.mydagong.mywork.base.LoginPresenter;

import java.util.ArrayList;

public abstract class WodaPresenter extends LoginPresenter<RecommendView>{
    //获取推荐列表
    public abstract  void requestRecommendList(int curPage);
    //申请
    public abstract void applyRecommend(String id, int bankaccountId, TextView tvApply);
    //更新银行卡状态
    public abstract void updateCardStatus(int i, int auth,String cardNo);
    //提交银行卡
    public abstract void submitBankCard(int accountIds, String openInfo,ArrayList<Integer> accountIdList,int type,int accountId);
    
}

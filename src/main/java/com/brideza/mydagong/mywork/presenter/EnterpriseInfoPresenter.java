/*
 * Presenter contract for an enterprise position: loading its detail, listing applied and followed
 * enterprises, signing up by two ids, and following a position.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

public interface EnterpriseInfoPresenter extends BasePresenter {
    void getEntepriseInfoDetail(String positionId);
    void getApplyAndAttentionEnterprise();
    void signEnterprise(String id,String positionId);
    void positionAttention(String positionId);
}

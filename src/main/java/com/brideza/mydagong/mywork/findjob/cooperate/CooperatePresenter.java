package com.brideza.mydagong.mywork.findjob.cooperate;

import com.brideza.mydagong.mywork.basetool.BasePresenter;

/** Sends a business cooperation request; role 1 个人创业者, 2 企业, 3 劳务公司. */
public interface CooperatePresenter extends BasePresenter {
    void commit(String userName, String phone, String content, int role);
}

/*
 * Declares the paged history load whose results a UgcHistoryView receives.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class UgcHistoryPresenter extends LoginPresenter<UgcHistoryView> {
    abstract void loadHistory(int pageNum, int pageSize);
}

/*
 * Declares the list screen's two presenter operations, paged loading and a detail request by id,
 * over LoginPresenter typed to IntermediaryListView.
 */
package com.brideza.mydagong.mywork.function.intermediarylist;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class IntermediaryListPresenter extends LoginPresenter<IntermediaryListView> {

    public abstract void payOrUnPayAttention(long lcid, boolean isFromSearch);

    public abstract void loadPage(int pageNow, int type);
}

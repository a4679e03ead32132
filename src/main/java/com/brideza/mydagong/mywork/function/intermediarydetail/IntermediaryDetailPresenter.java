/*
 * Declares the operations a presenter for the intermediary detail screen must provide to an
 * IntermediaryDetailView: loading details and lists, sign-up, attention changes, count updates and
 * two display strings. Only signUp, getPrimaryText and getSecondaryText are public; the rest can
 * be called only from this package.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class IntermediaryDetailPresenter extends LoginPresenter<IntermediaryDetailView> {
    abstract void requestList(long id, boolean isTomorrow, boolean refresh);
    public abstract void signUp(String poi, long id, int tableId);
    abstract void loadDetail(long intermediaryId, boolean attention);
    abstract void changeAttention(long intermediaryId, boolean isClick, boolean isToday, String type);
    abstract void updatePageCount(long intermediaryId, int count);
    abstract void updateTotal(long intermediaryId, int count);
    public abstract String getPrimaryText();
    public abstract String getSecondaryText();
}

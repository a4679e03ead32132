/*
 * Declares what the followed-intermediary screen asks of its presenter: load or refresh from an
 * offset and cancel a follow, with replies sent through SubServiceView.
 */
package com.brideza.mydagong.mywork.function.attention;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class SubServicePresenter extends LoginPresenter<SubServiceView> {

    public abstract void loadIntermediaries(int pageIndex);

    public abstract void refreshIntermediaries(int pageIndex);

    /**
     * The fragment passes isLoop false.
     */
    public abstract void cancelAttention(long intermediaryLcid, boolean isLoop);

    public abstract void onAttentionChanged(long intermediaryLcid,
                                            boolean isAttention,
                                            String message,
                                            int code);

}

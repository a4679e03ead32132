/*
 * Abstract presenter for this screen; the activity calls hideLoading to start loading enroll data.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class BarCodePresenter extends LoginPresenter<BarCodeView> {
    public abstract void hideLoading();
}

/*
 * Abstract base for find-job presenters: a LoginPresenter bound to FindJobView.
 */
package com.brideza.mydagong.mywork.function.findjob;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class FindJobBasePresenter extends LoginPresenter<FindJobView> {
}

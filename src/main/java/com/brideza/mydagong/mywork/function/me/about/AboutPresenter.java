/*
 * Abstract about-screen presenter requiring a package-private update check.
 */
package com.brideza.mydagong.mywork.function.me.about;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class AboutPresenter extends LoginPresenter<AboutView> {

    abstract void checkUpdate();
}

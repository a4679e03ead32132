/*
 * Typed base presenter that adds nothing to BasePresenter beyond binding the view type.
 */
package com.brideza.mydagong.mywork.base;

import app.mvp.BasePresenter;
import app.mvp.PresenterView;

public abstract class DgzsBasePresenter<V extends PresenterView> extends BasePresenter<V>
{
}

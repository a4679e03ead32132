/*
 * Marker view interface, implemented by both base screens, that adds no methods to PresenterView.
 */
package com.brideza.mydagong.mywork.base;

import app.mvp.PresenterView;

public interface DgzsBaseView extends PresenterView
{
}

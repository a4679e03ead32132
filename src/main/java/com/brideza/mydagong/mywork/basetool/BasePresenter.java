/*
 * Marks presenter types the fragment bases inject; adds only onDestroy.
 */
package com.brideza.mydagong.mywork.basetool;

public interface BasePresenter extends Destroyable{}

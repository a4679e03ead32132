/*
 * Declares the single teardown callback fragment bases call on presenters.
 */
package com.brideza.mydagong.mywork.basetool;

public interface Destroyable {
    void onDestroy();
}

// Stand-in for FlycoDialog (not served): the click listener of an alert dialog's button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}

// Stand-in for FlycoDialog (not served): the button click listener, under its obfuscated name
// (OnBtnClickL).
package com.flyco.dialog.b;

public interface a_2 {
    void onBtnClick();
}

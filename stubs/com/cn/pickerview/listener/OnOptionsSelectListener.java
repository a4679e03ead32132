// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): the chosen
// positions of the four option wheels, reported on confirm.
package com.cn.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, int options4, View v);
}

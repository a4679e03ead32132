// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): the wheel
// positions each time one of them turns.
package com.cn.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3, int options4);
}

// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): the chosen
// date, reported on confirm.
package com.cn.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): lets the
// caller wire the views of its own picker layout.
package com.cn.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

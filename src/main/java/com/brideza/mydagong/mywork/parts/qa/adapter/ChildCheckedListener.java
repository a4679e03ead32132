package com.brideza.mydagong.mywork.parts.qa.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/**
 * A registered check box (or other compound button) of a row changed its state.
 */
public interface ChildCheckedListener {
    void onChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}

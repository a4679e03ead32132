/*
 * Adapter base whose subclasses supply a text filter and each row's text.
 */
package com.brideza.mydagong.mywork.ui.editspinner;

import android.widget.BaseAdapter;

public abstract class BaseEditSpinnerAdapter extends BaseAdapter{

    public abstract EditSpinnerFilter getEditSpinnerFilter();
    public abstract String getItemString(int position);
}

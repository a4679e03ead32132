package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The enterprise names a recommendation's company field suggests as the user types.
 */
public class EnterpriseNameAdapter extends ArrayAdapter<String> {

    public EnterpriseNameAdapter(String[] names, Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line, names);
    }
}

// Stand-in for the renamed Android-PickerView copy (com.cn.pickerview, in no artifact): up to four
// option wheels, either linked (each level's list depends on the positions above it) or not.
package com.cn.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cn.pickerview.listener.CustomListener;
import com.cn.pickerview.listener.OnOptionsSelectChangeListener;
import com.cn.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final NumberPicker[] wheel = new NumberPicker[4];
    private List<?> level1, level2, level3, level4;
    private boolean linked;

    public OptionsPickerView(Context context, boolean dialogMode, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener,
                             int[] selected) {
        super(context, dialogMode, layoutRes, customListener, "optionspicker");
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        for (int i = 0; i < 4; i++) {
            wheel[i] = addWheel();
            wheel[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                refresh();
                if (this.changeListener != null) {
                    this.changeListener.onOptionsSelectChanged(wheel[0].getValue(), wheel[1].getValue(),
                            wheel[2].getValue(), wheel[3].getValue());
                }
            });
        }
        setSelectOptions(selected[0], selected[1], selected[2], selected[3]);
    }

    /** Linked lists: options2.get(i) belongs to options1.get(i), and so on. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3,
                          List<List<List<List<T>>>> options4) {
        set(true, options1, options2, options3, options4);
    }

    /** Independent lists, one per wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3, List<T> options4) {
        set(false, options1, options2, options3, options4);
    }

    private void set(boolean linked, List<?> l1, List<?> l2, List<?> l3, List<?> l4) {
        this.linked = linked;
        level1 = l1;
        level2 = l2;
        level3 = l3;
        level4 = l4;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3, int option4) {
        int[] values = {option1, option2, option3, option4};
        for (int i = 0; i < 4; i++) {
            refresh();
            wheel[i].setValue(Math.max(0, Math.min(values[i], wheel[i].getMaxValue())));
        }
        refresh();
    }

    private void refresh() {
        List<?> l2 = linked ? child(level2, wheel[0].getValue()) : level2;
        List<?> l3 = linked ? child(child(level3, wheel[0].getValue()), wheel[1].getValue()) : level3;
        List<?> l4 = linked ? child(child(child(level4, wheel[0].getValue()), wheel[1].getValue()),
                wheel[2].getValue()) : level4;
        List<?>[] lists = new List<?>[]{level1, l2, l3, l4};
        List<?>[] levels = new List<?>[]{level1, level2, level3, level4};
        for (int i = 0; i < 4; i++) {
            wheel[i].setVisibility(levels[i] != null ? View.VISIBLE : View.GONE);
            fill(wheel[i], texts(lists[i]));
        }
    }

    private static List<?> child(List<?> list, int index) {
        if (list == null || index >= list.size() || !(list.get(index) instanceof List)) {
            return list == null ? null : Collections.emptyList();
        }
        return (List<?>) list.get(index);
    }

    private static List<String> texts(List<?> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (selectListener != null) {
            // The view argument is always null here. The library passes the confirm view that was
            // clicked when its own bar confirms.
            selectListener.onOptionsSelect(wheel[0].getValue(), wheel[1].getValue(), wheel[2].getValue(),
                    wheel[3].getValue(), null);
        }
    }
}

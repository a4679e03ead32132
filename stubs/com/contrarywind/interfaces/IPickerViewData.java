// Stand-in for Android-PickerView (com.contrarywind, not served): an item that names itself in a
// picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

/*
 * First level of a code-name-children area tree read from JSON keys i, l and c; Lombok generates
 * the accessors and both constructors, and the picker shows the name.
 */
package com.brideza.mydagong.mywork.home.work.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@SuppressWarnings("all")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LevelA implements IPickerViewData {

    @SerializedName("i")
    private int code;

    @SerializedName("l")
    private String name;

    @SerializedName("c")
    private List<LevelB> children = null;

    @Override
    public String getPickerViewText() {
        return name;
    }
}

/*
 * Leaf level of the area tree, holding only a code and a name read from JSON keys i and l. It has
 * no children field, so equals, hashCode and toString cover those two values alone.
 */
package com.brideza.mydagong.mywork.home.work.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class LevelD implements IPickerViewData {

    @SerializedName("i")
    private int code;

    /**
     * Starts empty so an instance made with the no-argument constructor and never named gives an
     * empty picker text instead of null.
     */
    @SerializedName("l")
    private String name = "";

    public LevelD(){}

    public LevelD(int code, String name){
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected boolean canEqual(Object other) {
        return other instanceof LevelD;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LevelD)) {
            return false;
        }
        LevelD that = (LevelD) other;
        // Checking canEqual on the other object lets a subclass opt out of equality with LevelD.
        if (!that.canEqual(this)) {
            return false;
        }
        if (this.getCode() != that.getCode()) {
            return false;
        }
        String thisName = this.getName();
        String thatName = that.getName();
        if (thisName == null ? thatName != null : !thisName.equals(thatName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For code 2 and a null name the result is 1*59+2=61, then 61*59+43=3642, since a null
        // name adds 43.
        result = result * 59 + this.getCode();
        String name = this.getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LevelD(code=" + this.getCode() + ", name=" + this.getName() + ")";
    }
}

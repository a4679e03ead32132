/*
 * Third level of the area tree: JSON keys i, l and c fill code, name and a list of LevelD leaves,
 * and the picker shows the name. The hand-written equals, hashCode and toString follow the Lombok
 * pattern over all three fields, so two LevelC objects match only when their LevelD lists hold
 * equal elements in the same order.
 */
package com.brideza.mydagong.mywork.home.work.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
public class LevelC implements IPickerViewData {

    @SerializedName("i")
    private int code;

    @SerializedName("l")
    private String name;

    @SerializedName("c")
    private List<LevelD> children = null;

    public LevelC(){}

    public LevelC(int code, String name, List<LevelD> children){
        this.code = code;
        this.name = name;
        this.children = children;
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

    public List<LevelD> getChildren() {
        return children;
    }

    public void setChildren(List<LevelD> children) {
        this.children = children;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An overriding subclass that returns false keeps equals symmetric, because equals checks this
     * on the other object before comparing any field.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LevelC;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LevelC)) {
            return false;
        }
        LevelC that = (LevelC) other;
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
        List<LevelD> thisChildren = this.getChildren();
        List<LevelD> thatChildren = that.getChildren();
        // A null list equals only another null list, so an empty list and null count as different.
        if (thisChildren == null ? thatChildren != null : !thisChildren.equals(thatChildren)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked case: code 5 with name and children null gives 1*59+5=64, 64*59+43=3819,
        // 3819*59+43=225364.
        result = result * 59 + this.getCode();
        String name = this.getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        List<LevelD> children = this.getChildren();
        result = result * 59 + (children == null ? 43 : children.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the children through the list's own toString, which calls LevelD.toString on each
        // leaf.
        return "LevelC(code=" + this.getCode() + ", name=" + this.getName() + ", children=" + this.getChildren() + ")";
    }
}

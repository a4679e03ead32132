/*
 * Second level of the area tree, mapping JSON keys i, l and c to code, name and a list of LevelC
 * children, with hand-written accessors, equals, hashCode and toString in the Lombok style.
 * Equality and hashing cover all three fields, and because List.equals and List.hashCode work
 * element by element, both walk the whole LevelC subtree.
 */
package com.brideza.mydagong.mywork.home.work.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
public class LevelB implements IPickerViewData {

    @SerializedName("i")
    private int code;

    @SerializedName("l")
    private String name;

    @SerializedName("c")
    private List<LevelC> children = null;

    public LevelB(){}

    public LevelB(int code, String name, List<LevelC> children){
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

    public List<LevelC> getChildren() {
        return children;
    }

    public void setChildren(List<LevelC> children) {
        this.children = children;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Subclasses can override this to refuse equality with plain LevelB; equals asks the other
     * object, so the answer is the same whichever side it is called on.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LevelB;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LevelB)) {
            return false;
        }
        LevelB that = (LevelB) other;
        if (!that.canEqual(this)) {
            return false;
        }
        if (this.getCode() != that.getCode()) {
            return false;
        }
        String thisName = this.getName();
        String thatName = that.getName();
        // Null-safe: two null names match, but a null and a non-null name do not.
        if (thisName == null ? thatName != null : !thisName.equals(thatName)) {
            return false;
        }
        List<LevelC> thisChildren = this.getChildren();
        List<LevelC> thatChildren = that.getChildren();
        if (thisChildren == null ? thatChildren != null : !thisChildren.equals(thatChildren)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses 59 as the multiplier and 43 for a null field; for code 1 with null name and
        // children, 1*59+1=60, 60*59+43=3583, 3583*59+43=211440.
        result = result * 59 + this.getCode();
        String name = this.getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        List<LevelC> children = this.getChildren();
        result = result * 59 + (children == null ? 43 : children.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LevelB(code=" + this.getCode() + ", name=" + this.getName() + ", children=" + this.getChildren() + ")";
    }
}

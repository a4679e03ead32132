/*
 * A JobPack subtype carrying an index set by its constructor and exposed through getIndex.
 */
package com.brideza.mydagong.mywork.bean;

public class BlueJobPack extends JobPack {
    public BlueJobPack(int index) {
        this.index = index;
    }

    public int index;

    public int getIndex() {
        return index;
    }
}

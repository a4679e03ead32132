/*
 * Carries one boolean, fixed at construction and read through isUpdate.
 */
package com.brideza.mydagong.mywork.bean;

public class UpdateBus {
    boolean  isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public UpdateBus(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}

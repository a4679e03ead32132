/*
 * Response holding one boolean that reports whether there is an update, false by default.
 */
package com.brideza.mydagong.mywork.entity.result;

public class IsNewAttRsp {
    private boolean IsUpdate;

    /**
     * Uses the boolean bean naming isUpdate and setUpdate for the field IsUpdate.
     */
    public boolean isUpdate() {
        return IsUpdate;
    }

    public void setUpdate(boolean update) {
        IsUpdate = update;
    }
}

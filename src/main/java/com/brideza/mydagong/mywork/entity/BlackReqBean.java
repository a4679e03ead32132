/*
 * Request body carrying a member mobile number together with a record start index and a record
 * count.
 */
package com.brideza.mydagong.mywork.entity;

public class BlackReqBean {

    /**
     * RecordIndex : 0
     * RecordSize : 100
     */

    String MemberMobile;
    /**
     * Defaults of index 0 and size 100 hold until the setters change them. Gson writes these
     * package-private fields under their own names.
     */
    int RecordIndex = 0;
    int RecordSize = 100;

    public String getMemberMobile() {
        return MemberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        MemberMobile = memberMobile;
    }

    public int getRecordIndex() {
        return RecordIndex;
    }

    public void setRecordIndex(int recordIndex) {
        RecordIndex = recordIndex;
    }

    public int getRecordSize() {
        return RecordSize;
    }

    public void setRecordSize(int recordSize) {
        RecordSize = recordSize;
    }
}

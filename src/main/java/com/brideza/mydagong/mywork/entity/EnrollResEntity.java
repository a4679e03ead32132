/*
 * Serializable wrapper for a list of EnrollData records. Java serialization succeeds only if the
 * runtime list type, such as ArrayList, is Serializable too.
 */
package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;
import java.util.List;

public class EnrollResEntity implements Serializable{
    

    private List<EnrollData> RecordList;


    public List<EnrollData> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<EnrollData> recordList) {
        RecordList = recordList;
    }
}

package com.brideza.mydagong.mywork.entity;

/**
 * Request of the followed factories and stores: position and the page as record index and size.
 */
public class AttentionEntListList {
    private double Lat;
    private double Long;
    private int RecordIndex;
    private int RecordSize;
    private long MemberID;

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLong(double Long) {
        this.Long = Long;
    }

    public void setRecordIndex(int RecordIndex) {
        this.RecordIndex = RecordIndex;
    }

    public void setRecordSize(int RecordSize) {
        this.RecordSize = RecordSize;
    }

    public void setMemberID(long MemberID) {
        this.MemberID = MemberID;
    }
}

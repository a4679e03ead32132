package com.brideza.mydagong.mywork.entity.request;

/**
 * Request of the stores recruiting for a factory: all of them or the popular ones, paged by record
 * index and size.
 */
public class ReqIntermediaryOfFactory {
    private long EntId;
    private double Lat;
    private double Long;
    private int IsAll;
    private int RecordIndex;
    private int RecordSize;

    public void setId(long EntId) {
        this.EntId = EntId;
    }

    public void setLa(double Lat) {
        this.Lat = Lat;
    }

    public void setLo(double Long) {
        this.Long = Long;
    }

    public void setAll(int IsAll) {
        this.IsAll = IsAll;
    }

    public void setIndex(int RecordIndex) {
        this.RecordIndex = RecordIndex;
    }

    public void setSize(int RecordSize) {
        this.RecordSize = RecordSize;
    }
}

/*
 * Pairs a parsed Record with pos, the offset in the source buffer just after that Record, where
 * the next Record would begin.
 */
package com.brideza.networklib.wdals.pojo;

public class ResultRecord {
    private int pos;
    private Record record;

    public ResultRecord() {
    }

    public ResultRecord(int pos, Record record) {
        this.pos = pos;
        this.record = record;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    @Override
    public String toString() {
        return "ResultRecord{" +
                "\n\tpos=" + pos +
                ", \n\trecord=" + record +
                '}';
    }
}

/*
 * Frames a payload as a type byte, a version byte, a 2-byte length and the data; the two-argument
 * constructor always sets version 0x02. readRecord parses one frame from the front of a buffer and
 * returns it with the offset just past it, so a caller can read consecutive Records.
 */
package com.brideza.networklib.wdals.pojo;

import com.brideza.networklib.wdals.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class Record {
    private byte typ;
    private byte version;
    /**
     * Set by the constructor, setData and setLength; marshal sizes its output from this field,
     * while getLength and toString use data.length.
     */
    private int length;
    private byte[] data;

    public Record() {
    }

    public Record(byte typ, byte[] data) {
        this.typ = typ;
        this.version = 0x02;
        this.length = data.length;
        this.data = data;
    }

    public byte getTyp() {
        return this.typ;
    }

    public void setTyp(byte typ) {
        this.typ = typ;
    }

    public byte getVersion() {
        return this.version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public int getLength() {
        return this.data.length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    /**
     * Output is 4 + length bytes; a 72-byte payload gives 76 bytes with 0x00 0x48 as the size
     * field.
     */
    public byte[] marshal() {
        int DataSize = this.length;
        byte[] sizeBuf = ByteUtils.uint16ToSliceBigEndian((short) DataSize);
        byte[] result = new byte[1 + 1 + sizeBuf.length + DataSize];
        result[0] = this.typ;
        result[1] = this.version;
        System.arraycopy(sizeBuf, 0, result, 2, sizeBuf.length);
        System.arraycopy(this.data, 0, result, 1 + 1 + sizeBuf.length, DataSize);
        return result;
    }

    /**
     * Rejects input shorter than 4 bytes or whose second byte is not version 0x02; a declared
     * length beyond the buffer makes arraycopy throw instead of returning a short Record.
     */
    public static ResultRecord readRecord(byte[] src) {
        if (src == null || src.length < 4) {
            throw new RuntimeException("data corrupted");
        }
        int pos = 0;
        if (src[pos + 1] != 0x02) {
            throw new RuntimeException("this client not support");
        }
        Record record = new Record();
        record.setTyp(src[pos]);
        pos += 1;
        record.setVersion(src[pos]);
        pos += 1;
        byte[] dataLengthBytes = Arrays.copyOfRange(src, pos, pos + 2);
        int lengthInt = ByteBuffer.wrap(dataLengthBytes).getShort() & 0xffff;
        record.setLength((short) lengthInt);
        pos += 2;
        record.setData(new byte[lengthInt]);
        System.arraycopy(src, pos, record.getData(), 0, lengthInt);
        pos += lengthInt;
        return new ResultRecord(pos, record);
    }

    @Override
    public String toString() {
        return "Record{" +
                "\n\t\ttyp=" + typ +
                ", \n\t\tversion=" + version +
                ", \n\t\tlength=" + data.length +
                ", \n\t\tdata=" + Arrays.toString(data) +
                "\n\t}";
    }
}

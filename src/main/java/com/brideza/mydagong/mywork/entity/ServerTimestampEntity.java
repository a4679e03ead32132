/*
 * A one-field holder filled from the JSON key Timestamp; the field stays 0 when the key is
 * missing, so 0 means no value.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's clock in Unix seconds (getServerTimestamp).
 */
public class ServerTimestampEntity implements Serializable {
    @SerializedName("Timestamp")
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

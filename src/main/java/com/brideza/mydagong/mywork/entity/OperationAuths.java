/*
 * Records an update time and seven boolean flags, one each for precise location, rough location,
 * camera, storage, write, read and phone state. The class is Serializable and exposes each flag
 * through getX and setX accessors. toString prints every field by name.
 */
package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;

public class OperationAuths implements Serializable {

    /**
     * Held as a string, not a date type, and nothing here parses or validates its format.
     */
    private String updateTime;

    /**
     * Each boolean defaults to false until a setter or deserializer changes it.
     */
    private boolean accurateLocationLimit;
    private boolean roughLocationLimit;
    private boolean cameraLimit;
    private boolean storageLimit;
    private boolean writeLimit;
    private boolean readLimit;
    private boolean phoneStateLimit;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The boolean accessors use get rather than is, so tools that look only for isX on primitive
     * booleans will not treat these as properties.
     */
    public boolean getAccurateLocationLimit() {
        return accurateLocationLimit;
    }

    public void setAccurateLocationLimit(boolean accurateLocationLimit) {
        this.accurateLocationLimit = accurateLocationLimit;
    }

    public boolean getRoughLocationLimit() {
        return roughLocationLimit;
    }

    public void setRoughLocationLimit(boolean roughLocationLimit) {
        this.roughLocationLimit = roughLocationLimit;
    }

    public boolean getCameraLimit() {
        return cameraLimit;
    }

    public void setCameraLimit(boolean cameraLimit) {
        this.cameraLimit = cameraLimit;
    }

    public boolean getStorageLimit() {
        return storageLimit;
    }

    public void setStorageLimit(boolean storageLimit) {
        this.storageLimit = storageLimit;
    }

    public boolean getWriteLimit() {
        return writeLimit;
    }

    public void setWriteLimit(boolean writeLimit) {
        this.writeLimit = writeLimit;
    }

    public boolean getReadLimit() {
        return readLimit;
    }

    public void setReadLimit(boolean readLimit) {
        this.readLimit = readLimit;
    }

    public boolean getPhoneStateLimit() {
        return phoneStateLimit;
    }

    public void setPhoneStateLimit(boolean phoneStateLimit) {
        this.phoneStateLimit = phoneStateLimit;
    }

    /**
     * For a new object this prints OperationAuths{updateTime='null', accurateLocationLimit=false,
     * ...}, because string concatenation turns a null updateTime into the text null.
     */
    @Override
    public String toString() {
        return "OperationAuths{" +
                "updateTime='" + updateTime + '\'' +
                ", accurateLocationLimit=" + accurateLocationLimit +
                ", roughLocationLimit=" + roughLocationLimit +
                ", cameraLimit=" + cameraLimit +
                ", storageLimit=" + storageLimit +
                ", writeLimit=" + writeLimit +
                ", readLimit=" + readLimit +
                ", phoneStateLimit=" + phoneStateLimit +
                '}';
    }
}

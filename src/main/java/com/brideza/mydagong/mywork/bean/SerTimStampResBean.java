/*
 * Receives a server timestamp as an int under the key NServTimeStamp; Gson fills the
 * package-private field directly, since no setter exists.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class SerTimStampResBean {

    @SerializedName("NServTimeStamp")
    int nServTimeStamp;

    public int getnServTimeStamp() {
        return nServTimeStamp;
    }

    @Override
    public String toString() {
        // Renders the one field; a value of 0 gives SerTimStampResBean{nServTimeStamp=0}.
        return "SerTimStampResBean{" +
                "nServTimeStamp=" + nServTimeStamp +
                '}';
    }
}

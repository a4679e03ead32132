/*
 * Wraps the server timestamp. Lombok adds an empty constructor and a one-argument constructor
 * besides the accessors.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServerTimeRes implements Serializable {

    /**
     * Stays 0 if the key is missing.
     */
    @SerializedName(value = "NServTimeStamp")
    private long timestamp;
}

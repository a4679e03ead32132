package com.brideza.mydagong.mywork.entity;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A located position (Baidu coordinates), stored as JSON by PersistenceUtil.
 */
@Data
@NoArgsConstructor
public class LocationInfoEntity implements Serializable {
    private double latitude;
    private double longitude;

    /**
     * Reads a location stored with toJson.
     */
    public LocationInfoEntity(String json) {
        LocationInfoEntity stored = new Gson().fromJson(json, LocationInfoEntity.class);
        latitude = stored.latitude;
        longitude = stored.longitude;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}

/*
 * Paged request with coordinates and TownId; Gson emits the field names as written, so the field
 * Long becomes the key "Long".
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class AvdListReq {

    private double Long;
    private double Lat;
    private int RecordIndex;
    private int RecordSize;
    private int TownId;
}

/*
 * Holds a coordinate pair as doubles, unlike the string Lat and Lng in the login request.
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class SearchHotListReq {
    private double Lat;
    private double Long;

}

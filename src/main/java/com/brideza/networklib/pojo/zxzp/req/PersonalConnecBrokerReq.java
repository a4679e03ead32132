/*
 * Holds BrokerId and ConnecTyp, both 0 until set; Lombok adds constructors and accessors.
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class PersonalConnecBrokerReq {
    private int BrokerId;
    private int ConnecTyp;
}

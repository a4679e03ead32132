/*
 * Lombok bean whose Gson keys must equal its capitalised field names.
 */
package com.brideza.networklib.pojo.zxzp.res;

import lombok.Data;

@Data
public class PersonalConnecBrokerRes {

    private int BrokerId;
    private int ConnecTyp;
    private int IsBrokerInUrl;
    private int PersonalId;

}

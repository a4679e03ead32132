/*
 * Lombok data holder for a login record; phoneNumber and tokenId are longs, so a phone number
 * keeps no leading zeros.
 */
package com.brideza.networklib.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class Login {

    private int id;
    private String name;
    private int type;
    private String createTime;
    private long phoneNumber;
    private String headPath;
    private long tokenId;
}

/*
 * Query by MemberMobile that by default asks for the first 100 records.
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.Data;

@Data
public class CheckBlackNameReq {

    String MemberMobile;
    int RecordIndex = 0;
    int RecordSize = 100;
}

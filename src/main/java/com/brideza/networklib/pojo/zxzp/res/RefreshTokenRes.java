/*
 * Token refresh result whose token and Desc stay empty when JSON omits them.
 */
package com.brideza.networklib.pojo.zxzp.res;

import lombok.Data;

@Data
public class RefreshTokenRes {

    private String token = "";
    private Long expire;
    private Long alive;
    private int Code;
    private String Desc = "";
}

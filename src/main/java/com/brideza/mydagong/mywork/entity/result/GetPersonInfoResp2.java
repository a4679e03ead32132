/*
 * Lombok's @Data generates accessors for these capitalised fields, which keep the server's key
 * names.
 */
package com.brideza.mydagong.mywork.entity.result;

import lombok.Data;

/**
 * The member's profile (Woda_Member/GetPersonalInfo).
 */
@Data
public class GetPersonInfoResp2 {
    private String Name;
    private String Mobile;
    private int Gender;
    private String IDCardNum;
    private String AvatarUrl;
}

/*
 * Request body with the user profile fields to update; Lombok @Data generates accessors, and
 * Platform starts at 4 unless a setter changes it.
 */
package com.brideza.networklib.pojo.zxzp.req;

import java.util.ArrayList;

import lombok.Data;

@Data
public class UpdateUserInfoReq {
    private String Phone;
    private String Name;
    private Integer Sex;
    private String WoDaToken;
    private String Lng;
    private String Lat;
    private String Address;
    private Integer Platform = 4;
    private ArrayList<Integer> ProfessionalTypeList;
    private String Birth;
}

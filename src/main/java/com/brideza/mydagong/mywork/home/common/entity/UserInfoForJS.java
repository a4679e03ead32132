/*
 * Serializable Lombok data holder for a recruit id, a coordinate pair, phone, token and user id. A
 * no-args instance starts with zeros and empty strings rather than nulls.
 */
package com.brideza.mydagong.mywork.home.common.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode
public class UserInfoForJS implements Serializable {

    private int RecruitId;
    private double lng = 0;
    private double lat = 0;
    private String Phone = "";
    private String Token = "";
    private int Uid = 0;

}

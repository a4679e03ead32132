/*
 * Request whose field initializers let only RecruitId need setting after the no-args constructor.
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class PersonalApplyRecruitReq {
    private int RecruitId;
    /**
     * The all-args constructor replaces every one of these defaults.
     */
    private int WayType=2;
    private String Lng="0.0";
    private String Lat="0.0";
    private String Address="";
    private int Platform=4;

}

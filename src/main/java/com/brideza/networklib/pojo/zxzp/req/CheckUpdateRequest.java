/*
 * Update-check request whose fields default to AppName "dgzs" and AppType 0 with the no-argument
 * constructor, while the all-args constructor replaces both.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class CheckUpdateRequest implements Serializable {

    @SerializedName("AppName")
    private String appName = "dgzs";
    @SerializedName("AppType")
    private int appType = 0;
}

/*
 * Gson-mapped reply to an update check: the allowed version range, download and patch URLs, the
 * release text and an update type. Lombok generates the accessors, equals/hashCode and both
 * constructors.
 */
package com.brideza.networklib.pojo.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckUpdateResponse implements Serializable {
    @SerializedName("MaxVersion")
    private String maxVersion = "0.0.0";//最大版本号
    @SerializedName("MinVersion")
    private String minVersion = "0.0.0";//最小版本号
    @SerializedName("SoftWareUrl")
    private String softWareUrl = "";//下载地址
    @SerializedName("Text")
    private String text = "";//版本简介
    /**
     * The JSON key UpdateType fills versionType. Being a primitive int, it reads 0 whenever the
     * key is missing.
     */
    @SerializedName("UpdateType")
    private int versionType;//更新类型
    @SerializedName("PatchUrl")
    private String patchUrl = "";//增量更新包下载链接
}

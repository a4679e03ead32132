package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 获取职位详情信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetEntDetailInfoRes {
    /**
     * IsApply : true
     */
    @SerializedName("IsApply")
    private boolean IsApply;
}

package com.brideza.networklib.pojo.zxzp.res;

import lombok.Data;

/**
 * 立即申请返回
 */
@Data
public class NowApplyRes {
}

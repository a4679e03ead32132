/*
 * Lombok generates the getters, setters, equals, hashCode, toString, a no-argument constructor and
 * an all-arguments constructor taking the fields in declaration order.
 */
package com.brideza.mydagong.mywork.download;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RecommendUpdateTip {
    // 推荐更新的版本
    private String maxVersionName;
    // 最低支持版本
    private String minVersionName;
    // 下载地址
    private String softWareUrl;
    // 升级文案
    private String text;
    // 升级类型
    private int updateType;
    // 用户设置的下次提示更新时间戳
    private Long timeStampLaterClick;
    // 本地数据持久化存储时，用来标识是否更新
    private boolean updateFlag = false;
}

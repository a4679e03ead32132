/*
 * Event object that pairs a result code with a location entity and logs both when built through
 * the two-argument constructor.
 */
package com.brideza.mydagong.mywork.baidu.event;

import com.socks.library.KLog;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EventBusForBaiduLocal {
    /**
     * Stays -1 for instances made by the no-argument constructor.
     */
    private int code = -1;

    public BaiduLocalEntity getBaiduLocalEntity() {
        return baiduLocalEntity;
    }

    private BaiduLocalEntity baiduLocalEntity = new BaiduLocalEntity();

    public EventBusForBaiduLocal(int code, BaiduLocalEntity baiduLocalEntity) {
        this.code = code;
        this.baiduLocalEntity = baiduLocalEntity;

        // Calls toString on the entity, so passing a null entity throws NullPointerException here.
        KLog.d("EventBusForBaiduLocal", "EventBusForBaiduLocal code:" + code + ":EventBusForBaiduLocal:" + baiduLocalEntity.toString());
    }
}

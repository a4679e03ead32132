package com.brideza.mydagong.mywork.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class HubResBeanTest {
    /** A hub's detail carries its position as a nested object, as the hub list does. */
    @Test
    public void readsTheNestedPosition() {
        HubResBean res = new Gson().fromJson("{\"Code\":0,\"Desc\":\"\",\"Data\":{\"HubID\":3,\"HubName\":\"苏州中心\","
                + "\"Longlat\":{\"Latitude\":31.3227,\"Longitude\":120.5413}}}", HubResBean.class);
        assertEquals(31.3227, res.getData().getLonglat().getLatitude(), 0);
        assertEquals(120.5413, res.getData().getLonglat().getLongitude(), 0);
    }
}

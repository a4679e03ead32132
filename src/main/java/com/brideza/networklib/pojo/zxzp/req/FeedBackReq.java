/*
 * Feedback submission carrying contact details, opinion text, an image list, device type, app
 * version and a message type.
 */
package com.brideza.networklib.pojo.zxzp.req;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FeedBackReq {
    private String Phone;
    private String Name;
    private int DataSource = 4;
    private String Opinion;
    private List<String> ImageList;
    private String DeviceType;
    private String AppVer;
    private int MessageType;

    /**
     * Sets every field, including DataSource, so callers of this constructor override the default
     * of 4 that only the no-argument constructor keeps.
     */
    public FeedBackReq(String phone, String name, int dataSource, String opinion, List<String> imageList, String deviceType, String appVer, int messageType) {
        Phone = phone;
        Name = name;
        DataSource = dataSource;
        Opinion = opinion;
        ImageList = imageList;
        DeviceType = deviceType;
        AppVer = appVer;
        MessageType = messageType;
    }
}

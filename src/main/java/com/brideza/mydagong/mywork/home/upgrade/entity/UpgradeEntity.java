/*
 * Plain holder for an upgrade entry's title, image URL and web URL; Lombok's @Data supplies the
 * accessors, such as the getters the adapter reads.
 */
package com.brideza.mydagong.mywork.home.upgrade.entity;

import lombok.Data;

/**
 * @Description: 升级的信息实体类
 */
@Data
public class UpgradeEntity {

    /**
     * 标题
     */
    private String title;

    /**
     * 图片Url
     */
    private String imageUrl;

    /**
     * 网站地址
     */
    private String webUrl;

    public UpgradeEntity() {
    }

    public UpgradeEntity(String title, String imageUrl, String webUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
    }


}

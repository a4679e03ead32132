/*
 * Holds a feedback type's id, its name and whether it is checked; Lombok adds the accessors,
 * equals, hashCode, toString and both constructors.
 */
package com.brideza.mydagong.mywork.home.mine.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FeedBackType {

    /**
     * id : 类型id
     * name : 类型名称
     * checked : 是否选中
     */
    private int id;
    private String name;
    private boolean checked;
}

/*
 * Lombok data holder pairing a title with an entity id and its short name.
 */
package com.brideza.mydagong.mywork.home.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode
public class ManufacturingBean {

    private String title;
    private Integer entId;
    private String entShortName;

}

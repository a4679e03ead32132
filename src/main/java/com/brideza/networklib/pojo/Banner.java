/*
 * Lombok-generated data holder for a banner entry: an int id plus title, image, link and content
 * strings.
 */
package com.brideza.networklib.pojo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data  //Lombok注解
@NoArgsConstructor
@AllArgsConstructor
public class Banner {

    private int id;
    private String title;
    private String img;
    private String link;
    private String content;
}

package com.brideza.mydagong.mywork.home.work.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A picked job type (name and id); two with the same name and id are the same pick.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CategorySelect {
    private String name;
    private int id;
}

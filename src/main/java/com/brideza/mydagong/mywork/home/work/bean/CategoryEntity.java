package com.brideza.mydagong.mywork.home.work.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One job type in the category lists: its id and name, the filter value it stands for (tips),
 * whether it is picked, the index of its industry (parPosition) and its own row (position).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CategoryEntity {
    private Integer id;
    private String name;
    private String tips;
    private boolean select;
    private int parPosition;
    private int position;

    public CategoryEntity(Integer id, String name, boolean select, int parPosition, int position) {
        this(id, name, "", select, parPosition, position);
    }
}

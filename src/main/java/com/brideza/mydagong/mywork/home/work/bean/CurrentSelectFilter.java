package com.brideza.mydagong.mywork.home.work.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A saved filter pick: the item's id, its row, its name and its value (tips: "min,max" salary or
 * a distance).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CurrentSelectFilter {
    private int id;
    private int position;
    private String name;
    private String tips;
}

package com.brideza.mydagong.mywork.home.work.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A chip of the work tab: a job type or a sort order (id), its label and whether it is chosen.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FilterItem {
    private int id;
    private String name;
    private boolean checked;
}

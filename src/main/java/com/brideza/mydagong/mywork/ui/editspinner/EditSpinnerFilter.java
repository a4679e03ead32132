package com.brideza.mydagong.mywork.ui.editspinner;

/**
 * 字符过滤器
 *
 */
public interface EditSpinnerFilter {
    /**
     * It has a single abstract method, so a lambda can implement it.
     */
    boolean onFilter(String text);  // 返回值为 true 条件过滤
}

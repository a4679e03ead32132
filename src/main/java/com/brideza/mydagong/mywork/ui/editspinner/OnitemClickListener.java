/*
 * Callback reporting a tapped adapter row's position and its text.
 */
package com.brideza.mydagong.mywork.ui.editspinner;

/**
 * 适配器条目点击事件
 *
 */
public interface OnitemClickListener {
    void onItemClick(int position ,String text);
}

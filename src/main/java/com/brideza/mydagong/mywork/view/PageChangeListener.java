/*
 * Callback contract for page scrolling, scroll-state changes and page selection.
 */
package com.brideza.mydagong.mywork.view;

public interface PageChangeListener {
    void onPageScrolled(int enterPosition, int leavePosition, float positionOffset);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}

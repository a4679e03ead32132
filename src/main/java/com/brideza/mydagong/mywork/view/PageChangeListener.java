package com.brideza.mydagong.mywork.view;

/**
 * Implementers must supply all three callbacks, because none has a default.
 */
public interface PageChangeListener {
    void onPageScrolled(int i, int i1, float v);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int i);
}

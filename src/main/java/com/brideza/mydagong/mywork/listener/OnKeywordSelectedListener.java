package com.brideza.mydagong.mywork.listener;

/** A keyword picked from the search history. */
public interface OnKeywordSelectedListener {
    void onKeywordSelected(String keyword);
}

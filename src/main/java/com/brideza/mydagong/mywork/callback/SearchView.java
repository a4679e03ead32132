package com.brideza.mydagong.mywork.callback;

/** A search screen that searches again for a keyword picked from its history. */
public interface SearchView {
    void setSearchText(String text);
}

package com.brideza.mydagong.mywork.findjob.presenter;

/** The search screen as its presenter sees it. */
public interface SearchView {
    void showError(int code, String message);
}

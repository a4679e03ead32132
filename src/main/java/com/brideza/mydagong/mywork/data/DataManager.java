package com.brideza.mydagong.mywork.data;

/**
 * Entry object of the app's data layer; FactoryListPresenter2 creates one when it is built.
 */
public class DataManager {

    public DataManager() {
    }
}

/*
 * Empty marker interface that MainModel implements; it declares no methods.
 */
package com.brideza.mydagong.mywork.function.main;

public interface MainDataSource {

}

/*
 * Holds fixed paging, filter and date-range values with no getters or setters. Its fields can be
 * read only through reflection.
 */
package com.brideza.mydagong.mywork.entity.request;

public class TestObj {
    private int RecordIndex = 0;
    private int RecordSize = 10;
    private String Member = "";
    private int DealStatus = 2;
    private String StartDate = "2019-05-05";
    private String EndDate = "2019-05-25";
}

package com.brideza.mydagong.mywork.entity;

/**
 * One yellow-page picture: its local path, its city, its index among that city's pictures and
 * that city's picture count.
 */
public class YPicInfo {
    private String path;
    private String city;
    private int index;
    private int totalPages;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}

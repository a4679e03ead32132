/*
 * Pairs a number string with an int drawID. Both are set once in the constructor and exposed only
 * through getters.
 */
package com.brideza.mydagong.mywork.entity;

public class NumModel {
    private String num;
    private int drawID;

    public NumModel(String num, int drawID){
        this.num = num;
        this.drawID = drawID;
    }

    public String getNum() {
        return num;
    }

    public int getDrawID() {
        return drawID;
    }

}

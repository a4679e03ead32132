package com.brideza.mydagong.mywork.bean;

/**
 * The answer of a version check.
 */
public class UpdateResBean {
}

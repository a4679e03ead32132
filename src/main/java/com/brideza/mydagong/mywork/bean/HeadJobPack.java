package com.brideza.mydagong.mywork.bean;

/**
 * 求职包
 */
public class HeadJobPack extends JobPack {
}

package com.brideza.mydagong.mywork.bean;

/**
 * One entry of RecruitLablesRes.
 */
public class RecruitLableBean {
}

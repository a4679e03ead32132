package com.brideza.mydagong.mywork.bean;

/**
 * One entry of RankListResBean's RankList.
 */
public class RankInfoBean {
}

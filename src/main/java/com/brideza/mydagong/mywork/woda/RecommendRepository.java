package com.brideza.mydagong.mywork.woda;

/**
 * 我荐的接口的网络请求
 * */

public interface RecommendRepository {
}

package com.brideza.mydagong.mywork.entity;

/**
 * One of the user's own searches in SearchPreWrapper (MySearchList). Nothing reads its fields.
 */
public class SearchHistoryEntity {
}

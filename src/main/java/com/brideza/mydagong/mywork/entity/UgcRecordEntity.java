/*
 * Holds two private strings, factoryNmae and content, with no methods.
 */
package com.brideza.mydagong.mywork.entity;

public class UgcRecordEntity {
   private String factoryNmae;
private String content;

}

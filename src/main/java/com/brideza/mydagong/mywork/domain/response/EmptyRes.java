/*
 * Declares no fields or methods beyond a public no-argument constructor.
 */
package com.brideza.mydagong.mywork.domain.response;

/**
 * <p>
 * 空响应类
 */
public class EmptyRes {

  public EmptyRes() {
  }
}

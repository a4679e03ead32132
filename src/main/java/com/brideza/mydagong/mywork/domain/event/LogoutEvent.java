/*
 * Declares no fields, so a receiver learns nothing beyond its type.
 */
package com.brideza.mydagong.mywork.domain.event;

/**
 * <p>
 * 注销登录
 */
public class LogoutEvent {

  public LogoutEvent() {
  }
}

/*
 * Holds no fields; receivers match it by type, not by contents.
 */
package com.brideza.mydagong.mywork.domain.event;

/**
 * <p>
 * 登录成功事件通知
 */
public class LoginEvent {

  public LoginEvent() {
  }
}

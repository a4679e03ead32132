/*
 * Carries no data; a receiver can act only on its class.
 */
package com.brideza.mydagong.mywork.domain.event;

/**
 * 切换到求职者模式事件
 */
public class ChangeFindJobEvent {
  public ChangeFindJobEvent() {
  }
}

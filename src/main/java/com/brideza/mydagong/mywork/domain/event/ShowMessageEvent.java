/*
 * Has no fields, so it carries no message text to receivers.
 */
package com.brideza.mydagong.mywork.domain.event;

public class ShowMessageEvent {

  public  ShowMessageEvent() {
  }
}

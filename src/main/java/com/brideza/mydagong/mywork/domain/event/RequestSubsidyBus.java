/*
 * Has no fields, so a receiver can only distinguish it by class.
 */
package com.brideza.mydagong.mywork.domain.event;

public class RequestSubsidyBus {
  public RequestSubsidyBus() {
  }
}

/*
 * Declares no fields; receivers can only match it by class.
 */
package com.brideza.mydagong.mywork.domain.event;

public class UpdateCardListBus {
  public UpdateCardListBus() {
  }
}

package com.brideza.mydagong.mywork.domain.event;

public class WithdrawCashBus {
  /**
   * Carries no data; subscribers react to the type alone.
   */
  public WithdrawCashBus() {
  }
}

/*
 * Has no fields, so a receiver can only tell it apart by its class.
 */
package com.brideza.mydagong.mywork.domain.event;

public class AddCarBus {
  public AddCarBus() {
  }
}

/*
 * Carries one public int position, set by the constructor, open to change afterwards, with no
 * range check.
 */
package com.brideza.mydagong.mywork.domain.event;

public class UpdateViewEvent {
  public int position;

  public UpdateViewEvent(int position) {
    this.position = position;
  }
}

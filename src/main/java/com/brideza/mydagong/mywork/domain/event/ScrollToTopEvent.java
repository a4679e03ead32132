/*
 * Holds no fields; a receiver reacts to its type alone.
 */
package com.brideza.mydagong.mywork.domain.event;

public class ScrollToTopEvent {

  public  ScrollToTopEvent() {
  }
}

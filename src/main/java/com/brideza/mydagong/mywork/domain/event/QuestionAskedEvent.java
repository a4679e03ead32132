/*
 * Carries no data; only the class itself tells receivers what happened.
 */
package com.brideza.mydagong.mywork.domain.event;

/**
 * <p>
 * 已经向客户提问
 */
public class QuestionAskedEvent {

  public  QuestionAskedEvent() {
  }
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.brideza.mydagong.mywork.utils;

public class TimerFrame {
}

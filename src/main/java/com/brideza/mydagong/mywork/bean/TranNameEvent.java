/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.brideza.mydagong.mywork.bean;

public class TranNameEvent {
}

/*
 * Has no state or behaviour; only its class identity carries meaning.
 */
package com.brideza.mydagong.mywork.bean;

public class UpListBus {
}

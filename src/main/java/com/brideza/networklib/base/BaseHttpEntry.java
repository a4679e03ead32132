/*
 * Typed response wrapper that inherits its fields from HttpEntry and is Serializable; the Lombok
 * equals, hashCode and toString leave out superclass fields.
 */
package com.brideza.networklib.base;

import com.cn.zenlenix.base.HttpEntry;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@ToString
public class BaseHttpEntry<T> extends HttpEntry<T> implements Serializable {

}

/*
 * Field-less placeholder type for calls whose reply carries no payload.
 */
package com.brideza.networklib.pojo.base;

import lombok.Data;

@Data
public class EmptyRes {
}

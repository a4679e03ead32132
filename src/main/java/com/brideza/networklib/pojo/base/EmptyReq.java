/*
 * Field-less placeholder type for calls that send no request payload.
 */
package com.brideza.networklib.pojo.base;

import lombok.Data;

@Data
public class EmptyReq {
}

/*
 * A response type with no fields; @Data adds only equals, hashCode and toString.
 */
package com.brideza.networklib.pojo.zxzp.res;

import lombok.Data;

@Data
public class FeedBackRes {
}

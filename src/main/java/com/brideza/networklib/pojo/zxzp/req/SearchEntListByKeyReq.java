/*
 * Wraps one Keyword string, null until set; Lombok adds constructors and accessors.
 */
package com.brideza.networklib.pojo.zxzp.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class SearchEntListByKeyReq {
    private String Keyword;

}

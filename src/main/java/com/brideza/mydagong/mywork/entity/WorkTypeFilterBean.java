/*
 * Lombok data bean for an address filter choice: lists of address codes, selected positions and
 * names, plus a name string.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WorkTypeFilterBean {
    List<Integer> addrCodes;
    List<Integer> addrSelectPositon;
    List<String> addrNames;
    /**
     * Defaults to an empty string rather than null when the no-argument constructor is used.
     */
    String addrNameStr = "";

}

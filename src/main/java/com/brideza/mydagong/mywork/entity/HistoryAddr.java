/*
 * Lombok data holder for a list of address filter entries, empty when built without arguments.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HistoryAddr {

    List<WorkTypeFilterBean> history = new ArrayList<>();



}

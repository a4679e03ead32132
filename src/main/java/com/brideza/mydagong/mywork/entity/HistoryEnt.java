/*
 * Lombok data holder keeping a list of search hot-list entries; the no-argument constructor starts
 * it as an empty, mutable list.
 */
package com.brideza.mydagong.mywork.entity;

import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HistoryEnt {


    List<SearchHotListRes.EntListDTO> history = new ArrayList<>();
}

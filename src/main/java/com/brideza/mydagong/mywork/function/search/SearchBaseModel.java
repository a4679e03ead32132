package com.brideza.mydagong.mywork.function.search;

import com.brideza.mydagong.mywork.base.BaseDataModel;

/**
 * 描述：搜索父级Model
 */
public abstract class SearchBaseModel extends BaseDataModel {
}

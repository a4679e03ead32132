/*
 * Search screen callbacks: hot EnterpriseTag entries and Enterprise results arrive through
 * separate setters, so each can be updated on its own.
 */
package com.brideza.mydagong.mywork.view;

import com.brideza.mydagong.mywork.entity.Enterprise;
import com.brideza.mydagong.mywork.entity.EnterpriseTag;

import frame.havery.com.ui.other.BaseView;

import java.util.List;

/**
 * Description : 搜索
 */

public interface SearchView extends BaseView {
    void setEnterpriseHotTag(List<EnterpriseTag> enterpriseTagList);
    void setEnterpriseList(List<Enterprise> enterpriseList);
}

/*
 * Abstract base that adds no members of its own to BaseDataModel.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import com.brideza.mydagong.mywork.base.BaseDataModel;

public abstract class FactoryDetailBaseActivity extends BaseDataModel {
}

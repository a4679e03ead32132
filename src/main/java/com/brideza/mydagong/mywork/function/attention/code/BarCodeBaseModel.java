/*
 * Abstract model base for this screen that adds nothing to BaseDataModel.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.base.BaseDataModel;

public abstract class BarCodeBaseModel extends BaseDataModel {
}

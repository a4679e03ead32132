/*
 * Abstract base for feedback data models, adding nothing to BaseDataModel.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import com.brideza.mydagong.mywork.base.BaseDataModel;

public abstract class FeedBase extends BaseDataModel {

}

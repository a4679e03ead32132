/*
 * Abstract base for find-job data models, adding nothing to BaseDataModel.
 */
package com.brideza.mydagong.mywork.function.findjob;

import com.brideza.mydagong.mywork.base.BaseDataModel;

abstract class FindJobBase extends BaseDataModel {

}

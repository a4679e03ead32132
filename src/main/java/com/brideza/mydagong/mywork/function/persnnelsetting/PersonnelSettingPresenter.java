/*
 * Abstract presenter for the personal-info screen, bound to PersonnelSettingView. Subclasses
 * implement the identity check.
 */
package com.brideza.mydagong.mywork.function.persnnelsetting;

import com.brideza.mydagong.mywork.base.LoginPresenter;

/**
 * @描述 个人信息设置的P层
 */

public abstract class PersonnelSettingPresenter extends LoginPresenter<PersonnelSettingView> {

    abstract void verifyIdCard(String idCardUrl, String realName);
}

/*
 * Declares the factory load that the list screen calls, with an item offset and a sort type.
 */
package com.brideza.mydagong.mywork.function.factorylist;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class FactoryListPresenter extends LoginPresenter<FactoryListView> {

    //加载厂家数据
    public abstract void requestFactories(int start,int sortType);
}

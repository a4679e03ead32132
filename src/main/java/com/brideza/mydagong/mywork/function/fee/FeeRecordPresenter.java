/*
 * Abstract presenter for a FeeRecordView covering paged loading, querying and deleting of fee
 * records; loadRecordPage is package-private while the others are public.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.base.LoginPresenter;

import java.util.ArrayList;

public abstract class FeeRecordPresenter extends LoginPresenter<FeeRecordView> {


    public abstract void deleteRecords(ArrayList<Long> assSubsReminId);

    public abstract void queryFeeRecord(int pageSize, long assSubsReminId);


    /**
     * 分页加载记录
     *
     * @param page     当前页码
     * @param pageSize 分页大小
     */

    abstract void loadRecordPage(int page, int pageSize);
}

/*
 * Receives one page of history: the records and the total page count, or null and 0 when there is
 * no data or the load failed.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.base.DgzsBaseView;
import com.brideza.mydagong.mywork.entity.UgcHistoryItemEntity;

import java.util.List;

public interface UgcHistoryView extends DgzsBaseView {
    void showHistory(boolean successful, int code, String msg, List<UgcHistoryItemEntity> data, int pageCount);
}

/*
 * Handles a click on a my-hub intermediary row: it logs the myAgentChange event with no payload,
 * then opens InterWebDetailActivity with the same extras as IntermediaryEntryClickListener, but
 * carries no row position.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Intent;
import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

class IntermediaryEntryClickListener3 extends DebouncedClickListener{

    final IntermediaryListAdapter3ItemDelegate delegate;
    final IntermediaryEntity entity;

    /**
     * The int goes straight to the DebouncedClickListener constructor; the delegate passes 100.
     */
    IntermediaryEntryClickListener3(IntermediaryListAdapter3ItemDelegate delegate, int i, IntermediaryEntity entity) {
        super(i);
        this.delegate = delegate;
        this.entity = entity;
    }

    @Override
    protected void onNoDoubleClick(View view) {
        AnalyticsEvents.logEvent(AnalyticsEvents.myAgentChange, null);

        // The intent is built with the application context but is launched through the delegate's
        // context.
        Intent intent = new Intent(WodedagongApp.getInstance(), InterWebDetailActivity.class);
        intent.putExtra("intermediary_name", entity.getLaborShorName());
        intent.putExtra("intermediary_lcid", entity.getLCID());
        intent.putExtra("jff_spid", entity.getJFFSpID());
        intent.putExtra("is_from_search", false);
        intent.putExtra("enrollCnt",entity.getAppliedCnt());
        delegate.context.startActivity(intent);
    }
}

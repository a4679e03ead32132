/*
 * Handles a click on a row of the find-job intermediary list. It first reports an analytics event
 * describing the tapped entry, then opens InterWebDetailActivity for that entry. The delegate
 * supplies the context used to start the activity, and the entity supplies every extra.
 */
package com.brideza.mydagong.mywork.function.findjob;

import android.content.Intent;
import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

import org.json.JSONObject;

class IntermediaryEntryClickListener extends DebouncedClickListener{

    final IntermediaryListAdapter2ItemDelegate delegate;
    final IntermediaryEntity entity;
    final int position;

    /**
     * The int goes unchanged to the DebouncedClickListener constructor; the delegate passes 100.
     */
    IntermediaryEntryClickListener(IntermediaryListAdapter2ItemDelegate delegate, int i, IntermediaryEntity entity, int position) {
        super(i);
        this.delegate = delegate;
        this.entity = entity;
        this.position = position;
    }

    @Override
    protected void onNoDoubleClick(View view) {
        // Analytics failures, including JSON put errors, are printed and swallowed so the
        // navigation below still runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hubName", entity.getLaborShorName());
            jsonObject.put("distance", entity.getDistance());
            jsonObject.put("position", position);

            AnalyticsEvents.logEvent(AnalyticsEvents.homeStoreListCancelStores, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application context only names the intent's target; the launch itself goes through
        // the delegate's context.
        Intent intent = new Intent(WodedagongApp.getInstance(), InterWebDetailActivity.class);
        intent.putExtra("intermediary_name", entity.getLaborShorName());
        intent.putExtra("intermediary_lcid", entity.getLCID());
        intent.putExtra("jff_spid", entity.getJFFSpID());
        intent.putExtra("is_from_search", false);
        intent.putExtra("enrollCnt",entity.getAppliedCnt());
        delegate.context.startActivity(intent);
    }
}

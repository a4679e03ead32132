/*
 * Handles the confirm button of the unfollow dialog: it logs an analytics event with the entry's
 * name, distance and position, stores that entry as the fragment's selectedEntity, then asks the
 * presenter to end the attention for ID.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.util.Log;

import androidx.annotation.NonNull;

import com.common.app.base.easydialog.EasyButton;
import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

import org.json.JSONObject;

class UnfollowConfirmListener implements EasyDialog.ButtonClickListener {
    final String name;
    final long ID;
    final int position;
    final UnfollowListener unfollowListener;

    UnfollowConfirmListener(UnfollowListener unfollowListener, String name, int position, long ID) {
        this.unfollowListener = unfollowListener;
        this.name = name;
        this.position = position;
        this.ID = ID;
    }

    @Override
    public void onButtonClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("entName", name).put("distance",
                    unfollowListener.attFragment.entities.get(position).getDistance()).put("position", position);
            AnalyticsEvents.logEvent(AnalyticsEvents.attentionFactoryListCancelFollow, jsonObject);
            Log.i("AttFragment", "Sparrow.onClick 217: " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The entry is looked up by position at confirm time, so it must still be at that index;
        // selectedEntity has to be set before the presenter call so onCancelAttentionResult
        // removes the right entry.
        unfollowListener.attFragment.selectedEntity = unfollowListener.attFragment.entities.get(position);

        unfollowListener.attFragment.presenter.onAttentionChanged(ID, false, unfollowListener.attFragment.selectedEntity.getName(), 1);

    }
}

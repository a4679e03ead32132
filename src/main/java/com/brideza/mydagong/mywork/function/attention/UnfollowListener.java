package com.brideza.mydagong.mywork.function.attention;

import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

import org.json.JSONObject;

/**
 * Row handler for the adapter. Unfollow asks for confirmation first; a plain row click opens the
 * factory detail screen.
 */
class UnfollowListener implements AttentionFactoryAdapter.OnAttentionClickListener {
    final AttFragment attFragment;

    UnfollowListener(AttFragment attFragment) {
        this.attFragment = attFragment;
    }

    @BlackList
    @Override
    public void onUnFollow(long ID, String name, int distance, int position) {
        EasyDialog.Builder builder = new EasyDialog.Builder<>(attFragment.getActivity());
        builder.setTitle("提示");
        builder.setContent("确认不再关注" + name);
        builder.setContentColor(ContextCompat.getColor(attFragment.getActivity(), 2131099901));
        builder.setMessage("确定");
        builder.setSubMessage("取消");
        // Nothing changes here. The request is sent only from the positive button, through
        // UnfollowConfirmListener.
        builder.setPositiveCallback(new UnfollowConfirmListener(this, name, position, ID)).create().show();
    }


    @Override
    public void onItemClick(long ID, String name, int position) {

        // If building the analytics payload fails, the error is printed and the detail screen
        // still opens.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("entName", name).put("distance",
                    attFragment.entities.get(position).getDistance()).put("position", position);
            AnalyticsEvents.logEvent(AnalyticsEvents.attentionFactoryListClick, jsonObject);
            Log.i("AttFragment", "Sparrow.onClick 217: " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The detail screen gets name, ID under factory_enid, and is_from_search false for this
        // list.
        Intent intent = new Intent(WodedagongApp.getInstance(), FactoryDetailActivity.class);
        intent.putExtra("factory_name", name);
        intent.putExtra("factory_enid", ID);
        intent.putExtra("is_from_search", false);
        attFragment.startActivity(intent);
    }
}

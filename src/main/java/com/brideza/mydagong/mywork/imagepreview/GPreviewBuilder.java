/*
 * Collects preview arguments into an Intent as named extras, then launches the preview screen from
 * the given activity. Call from, then any setters in any order, then start once. start drops the
 * activity and intent references, so a builder cannot be reused after launch.
 */
package com.brideza.mydagong.mywork.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.brideza.mydagong.mywork.findjob.detail.GPreviewActivity;

import java.util.ArrayList;

/**
 * info 图片预览Builder
 */
public final class GPreviewBuilder {


    public enum IndicatorType {
        Dot, Number
    }

    /**
     * The caller's activity, used both to resolve the target class and to start it. It is held
     * only until start.
     */
    private Activity activity;
    private Intent intent;
    private Class targetClass;

    private GPreviewBuilder(@NonNull Activity activity) {
        this.activity = activity;
        intent = new Intent();
    }

    public static GPreviewBuilder from(@NonNull Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * The list travels as a Parcelable array list, so every ThumbViewInfo must survive parcelling.
     */
    public GPreviewBuilder setImagePaths(@NonNull ArrayList<ThumbViewInfo> imagePaths) {
        intent.putParcelableArrayListExtra("imagePaths", imagePaths);
        return this;
    }

    public GPreviewBuilder setPosition(int position) {
        intent.putExtra("position", position);
        return this;
    }

    public GPreviewBuilder setTitles(ArrayList<String> mTitles) {
        intent.putExtra("titles", mTitles);
        return this;
    }

    public GPreviewBuilder setNames(ArrayList<String> mNames) {
        intent.putExtra("name", mNames);
        return this;
    }

    public GPreviewBuilder setIndicatorType(@NonNull IndicatorType type) {
        // Enums are Serializable, so this goes through the Serializable overload of putExtra.
        intent.putExtra("type", type);
        return this;
    }

    public void start() {
        // Nothing here assigns targetClass, so with this builder the launch goes to
        // GPreviewActivity.
        if (targetClass == null) {
            intent.setClass(activity, GPreviewActivity.class);
        } else {
            intent.setClass(activity, targetClass);
        }
        activity.startActivity(intent);
        intent=null;
        activity=null;
    }
}

/*
 * A RelativeLayout that reads styling attributes grouped as loading, empty and error, and records
 * which added children count as content. The attribute-taking constructors call loadAttributes,
 * which reads sizes and colors from Styleable.ProgressActivity, falling back to the defaults
 * declared at its top, then recycles the TypedArray. The addView override attaches every child but
 * lists only those without one of the three placeholder tags in childViews. The state string
 * starts as "type_content" and is returned by getState.
 */
package com.common.app.base.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.base.resource.ids.Styleable;

import java.util.ArrayList;
import java.util.List;

public class ProgressActivity extends RelativeLayout {


    private String state = "type_content";
    /**
     * Filled by addView, in attach order, with children not tagged as loading, empty or error
     * placeholders.
     */
    List<View> childViews = new ArrayList<View>();

    /**
     * Code-only constructor: there is no AttributeSet, so loadAttributes is not run.
     */
    public ProgressActivity(Context context) {
        super(context);
    }

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    /**
     * getDimensionPixelSize converts a dimension attribute to whole pixels; when the attribute is
     * absent, the default passed in comes back unchanged, e.g. 250 for the progress bar width.
     */
    private void loadAttributes(AttributeSet attrs) {
        // Defaults are plain pixel counts and ARGB color ints; the three background colors have no
        // initial value because their fallback below is Color.TRANSPARENT.
        int loadProgressBarWidth = 250;
        int loadProgressBarHeight = 250;
        int loadBackgroundColor;
        int emptyTitleTextSize = 15;
        int emptyContentTextSize = 14;
        int emptyImageHeight = 308;
        int emptyTitleTextColor = Color.BLACK;
        int emptyContentTextColor = Color.BLACK;
        int emptyImagewidth = 308;
        int emptyBackgroundColor;
        int errorImagewidth = 308;
        int errorImageHeight =308;
        int errorTitleTextSize = 15;
        int errorContentTextSize = 14;
        int errorTitleTextColor = Color.BLACK;
        int errorContentTextColor = Color.BLACK;
        int errorButtonTextColor = Color.BLACK;
        int errorBackgroundColor;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attrs may be null when the view is built without XML; each getter then returns the
        // fallback passed to it unless the theme supplies a value.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.ProgressActivity);

        loadProgressBarWidth = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_loadingProgressBarWidth, loadProgressBarWidth);
        loadProgressBarHeight = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_loadingProgressBarHeight, loadProgressBarHeight);
        loadBackgroundColor = typedArray.getColor(Styleable.ProgressActivity_loadingBackgroundColor, Color.TRANSPARENT);

        emptyImagewidth = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_emptyImageWidth, emptyImagewidth);
        emptyImageHeight = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_emptyImageHeight, emptyImageHeight);
        emptyTitleTextSize = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_emptyTitleTextSize, emptyTitleTextSize);
        emptyContentTextSize = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_emptyContentTextSize, emptyContentTextSize);
        emptyTitleTextColor = typedArray.getColor(Styleable.ProgressActivity_emptyTitleTextColor, emptyTitleTextColor);
        emptyContentTextColor = typedArray.getColor(Styleable.ProgressActivity_emptyContentTextColor, emptyContentTextColor);
        emptyBackgroundColor = typedArray.getColor(Styleable.ProgressActivity_emptyBackgroundColor, Color.TRANSPARENT);


        errorImagewidth = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_errorImageWidth, errorImagewidth);
        errorImageHeight = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_errorImageHeight, errorImageHeight);
        errorTitleTextSize = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_errorTitleTextSize, errorTitleTextSize);
        errorContentTextSize = typedArray.getDimensionPixelSize(Styleable.ProgressActivity_errorContentTextSize, errorContentTextSize);
        errorTitleTextColor = typedArray.getColor(Styleable.ProgressActivity_errorTitleTextColor, errorTitleTextColor);
        errorContentTextColor = typedArray.getColor(Styleable.ProgressActivity_errorContentTextColor, errorContentTextColor);
        errorButtonTextColor = typedArray.getColor(Styleable.ProgressActivity_errorButtonTextColor, errorButtonTextColor);
        errorBackgroundColor = typedArray.getColor(Styleable.ProgressActivity_errorBackgroundColor, Color.TRANSPARENT);


        // TypedArray objects are pooled, so recycle must come after the last read and the array
        // must not be touched afterward.
        typedArray.recycle();

        getBackground();
    }

    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        // The child is attached before the tag check, so placeholders still become children; they
        // are only left out of childViews. Every ViewGroup.addView overload ends here, so
        // XML-inflated children are filtered the same way.
        super.addView(child, index, params);
        // Only views that are not loading, empty or error placeholders count as content
        if (child.getTag() == null ||
                (!child.getTag().equals("ProgressActivity.TAG_LOADING") &&
                        !child.getTag().equals("ProgressActivity.TAG_EMPTY") &&
                        !child.getTag().equals("ProgressActivity.TAG_ERROR"))) {
            // equals compares the tag object, so only a String tag with exactly one of the three
            // texts is left out; an untagged view always lands here.
            childViews.add(child);
        }
    }

    /**
     * Returns "type_content" unless the private state field has been changed.
     */
    public String getState() {
        return state;
    }

}

/*
 * Mirrors the generated styleable array of the progress layout and the indexes of its loading,
 * empty and error attributes, so they can be read from a TypedArray.
 */
package app.base.resource.ids;

import com.brideza.mydagong.mywork.R;

/**
 * The styled attributes of the progress layout (com.common.app.base.commonwidget.ProgressActivity).
 */
public final class Styleable {
    /**
     * The attribute set to pass to obtainStyledAttributes. This field refers to the same array
     * object as R.styleable.ProgressActivity.
     */
    public static final int[] ProgressActivity = R.styleable.ProgressActivity;
    /**
     * Each int below is an index into the TypedArray that obtainStyledAttributes returns for this
     * set, not a resource id, so it only has meaning for a TypedArray obtained with
     * ProgressActivity.
     */
    public static final int ProgressActivity_loadingProgressBarWidth = R.styleable.ProgressActivity_loadingProgressBarWidth;
    public static final int ProgressActivity_loadingProgressBarHeight = R.styleable.ProgressActivity_loadingProgressBarHeight;
    public static final int ProgressActivity_loadingBackgroundColor = R.styleable.ProgressActivity_loadingBackgroundColor;
    /**
     * Sizes, text sizes and colours of the empty state. The error group below has the same set
     * plus a button text colour.
     */
    public static final int ProgressActivity_emptyImageWidth = R.styleable.ProgressActivity_emptyImageWidth;
    public static final int ProgressActivity_emptyImageHeight = R.styleable.ProgressActivity_emptyImageHeight;
    public static final int ProgressActivity_emptyTitleTextSize = R.styleable.ProgressActivity_emptyTitleTextSize;
    public static final int ProgressActivity_emptyContentTextSize = R.styleable.ProgressActivity_emptyContentTextSize;
    public static final int ProgressActivity_emptyTitleTextColor = R.styleable.ProgressActivity_emptyTitleTextColor;
    public static final int ProgressActivity_emptyContentTextColor = R.styleable.ProgressActivity_emptyContentTextColor;
    public static final int ProgressActivity_emptyBackgroundColor = R.styleable.ProgressActivity_emptyBackgroundColor;
    public static final int ProgressActivity_errorImageWidth = R.styleable.ProgressActivity_errorImageWidth;
    public static final int ProgressActivity_errorImageHeight = R.styleable.ProgressActivity_errorImageHeight;
    public static final int ProgressActivity_errorTitleTextSize = R.styleable.ProgressActivity_errorTitleTextSize;
    public static final int ProgressActivity_errorContentTextSize = R.styleable.ProgressActivity_errorContentTextSize;
    public static final int ProgressActivity_errorTitleTextColor = R.styleable.ProgressActivity_errorTitleTextColor;
    public static final int ProgressActivity_errorContentTextColor = R.styleable.ProgressActivity_errorContentTextColor;
    public static final int ProgressActivity_errorButtonTextColor = R.styleable.ProgressActivity_errorButtonTextColor;
    public static final int ProgressActivity_errorBackgroundColor = R.styleable.ProgressActivity_errorBackgroundColor;

    /**
     * No instances, since the class holds constants only.
     */
    private Styleable() {
    }
}

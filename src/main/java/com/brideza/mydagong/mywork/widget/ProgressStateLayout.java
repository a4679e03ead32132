/*
 * Overlays a RelativeLayout's own children with loading, empty and error panels, showing one state
 * at a time. Every public show method prepares a drawable and texts, then passes them to
 * switchState. switchState records the new state, hides the other panels, reveals or inflates the
 * requested one, fills its views and toggles the content children. The addView override collects
 * content children by keeping any child that lacks one of the three panel tags. Panels are tagged
 * before they are added, so they never land in that list. Each panel is inflated on first use and
 * afterwards only made visible again.
 */
package com.brideza.mydagong.mywork.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.util.CityLookupUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressStateLayout extends RelativeLayout {

    /**
     * Shared scratch fields: each panel builder overwrites layoutParams and inflatedView with the
     * params and inflated root of the panel it is creating, so they only ever hold the most
     * recently inflated panel.
     */
    RelativeLayout.LayoutParams layoutParams;
    LayoutInflater inflater;
    View inflatedView;

    RelativeLayout loadingProgressLayout;
    RelativeLayout emptyLayout;
    /**
     * Bound to the children of whichever empty panel, plain or with button, was shown last. Both
     * panel layouts use the same ids, so switchState fills whichever panel is current.
     */
    ImageView emptyImage;
    TextView emptyTitle;
    TextView emptyContent;
    RelativeLayout errorLayout;
    /**
     * Looked up once, when the error panel is first inflated, and reused for every later error
     * state.
     */
    ImageView errorImage;
    TextView errorTitle;
    TextView errorContentText;
    TextView errorButton;
    private LinearLayout loadingGifLayout;
    private RelativeLayout emptyButtonLayout;

    /**
     * Content children as collected by addView. They are shown for the content state and set GONE
     * for every other state.
     */
    List<View> contentViews = new ArrayList<>();

    public ProgressStateLayout(Context context) {
        super(context);
        // Only this constructor skips initAttributes, so it obtains the inflater itself; every
        // panel builder needs a non-null inflater.
        inflater = LayoutInflater.from(context);
    }

    public ProgressStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ProgressStateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressActivity);
        typedArray.recycle();
        getBackground();
    }


    /**
     * Every addView overload of ViewGroup ends in this one, so both XML-inflated children and the
     * panels pass through here. A child counts as content when it has no tag or a tag other than
     * "TAG_LOADING", "TAG_EMPTY" or "TAG_ERROR". The panel builders set those tags before adding,
     * which keeps panels out of contentViews.
     */
    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child.getTag() == null||
                (!child.getTag().equals("TAG_LOADING") && !child.getTag().equals("TAG_EMPTY") && !child.getTag().equals("TAG_ERROR"))) {
            contentViews.add(child);
        }
    }

    /**
     * Hides every panel that exists and restores all content children.
     */
    public void showContent() {
        switchState(TYPE_CONTENT, null, null,
                null, null, null, Collections.<Integer>emptyList());
    }

    public void showLoading() {
        switchState(TYPE_LOADING, null, null,
                null, null, null, Collections.<Integer>emptyList());
    }

    /**
     * Shows the Glide-driven GIF panel instead of the ProgressBar panel used by showLoading.
     */
    public void showLoadingWithHint() {
        switchState(TYPE_LOADING2, null, null,
                null, null, null, Collections.<Integer>emptyList());
    }

    /**
     * Passes an empty title, so switchState hides the title view and draws the message at 16sp.
     */
    public void showDefaultEmpty() {

        Drawable emptyDrawable = getResources().getDrawable(R.mipmap.ic_default_page);
        String emptyTextTitle = "";
        String emptyTextContent = getResources().getString(R.string.default_empty_msg);

        showEmptyWithText(emptyDrawable, emptyTextTitle, emptyTextContent);
    }

    public void showEmptyWithText(Drawable emptyImage, String emptyTextTitle, String emptyTextContent) {

        switchState(TYPE_EMPTY, emptyImage, emptyTextTitle,
                emptyTextContent, null, null, Collections.<Integer>emptyList());
    }

    /**
     * Routes to TYPE_EMPTY2, which uses a separate panel with a button; showEmptyButtonLayout
     * applies the button text and listener.
     */
    public void showEmptyWithButton(@DrawableRes int icRes,
                                    String emptyTextContent,
                                    String buttonText,
                                    View.OnClickListener onClickListener) {
        Drawable emptyDrawable = getResources().getDrawable(icRes);
        String emptyTextTitle = "";

        switchState(TYPE_EMPTY2, emptyDrawable, emptyTextTitle,
                emptyTextContent, buttonText, onClickListener, Collections.<Integer>emptyList());
    }


    /**
     * When CityLookupUtils.isServerError returns true for the code, the network-error panel is
     * shown with the caller's retry listener. Otherwise the default error panel gets a null
     * listener, so its retry button ends up GONE and the caller's listener is not used.
     */
    public void showStateByCode(int errorStatusCode,View.OnClickListener onClickListener){
        if(CityLookupUtils.isServerError(errorStatusCode)){
            showNetworkError(onClickListener);
        }else {
            showDefaultError(null);
        }
    }

    public void showErrorWithMessage(String message,View.OnClickListener onClickListener) {

        Drawable errorDrawable = getResources().getDrawable(R.mipmap.my_icon_empty);
        String errorTextTitle = "";
        String errorTextContent = message;
        String errorButtonText = getResources().getString(R.string.retry);

        showErrorWithButton(errorDrawable, errorTextTitle, errorTextContent,
                errorButtonText,onClickListener);
    }

    /**
     * The listener passed in decides whether the retry button shows; showStateByCode passes null,
     * which hides it.
     */
    private void showDefaultError(View.OnClickListener onClickListener) {
        Drawable errorDrawable = getResources().getDrawable(R.mipmap.my_icon_empty);
        String errorTextTitle = "";
        String errorTextContent = getResources().getString(R.string.default_error_msg);
        String errorButtonText = getResources().getString(R.string.retry);

        showErrorWithButton(errorDrawable, errorTextTitle, errorTextContent,
                errorButtonText,onClickListener);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        Drawable errorDrawable = getResources().getDrawable(R.mipmap.my_icon_net_error);
        String errorTextTitle = "";
        String errorTextContent = getResources().getString(R.string.network_error_msg);
        String errorButtonText = getResources().getString(R.string.retry);

        showErrorWithButton(errorDrawable, errorTextTitle, errorTextContent,
                errorButtonText,onClickListener);
    }

    public void showErrorWithButton(Drawable errorImage, String errorTextTitle, String errorTextContent,
                                    String errorButtonText, View.OnClickListener onClickListener) {
        switchState(TYPE_ERROR, errorImage, errorTextTitle,
                errorTextContent, errorButtonText, onClickListener, Collections.<Integer>emptyList());
    }

    /**
     * String keys matched by the switch in switchState; getState returns whichever one was set
     * last.
     */
    public final static String TYPE_LOADING2 = "type_loading2";
    public final static String TYPE_EMPTY2 = "type_empty2";
    public final static String TYPE_CONTENT ="type_content";
    public final static String TYPE_LOADING = "type_loading";
    public final static String TYPE_EMPTY = "type_empty";
    public final static String TYPE_ERROR = "type_error";

    /**
     * Starts as content because no panel exists until a show method runs.
     */
    private String state = TYPE_CONTENT;

    public String getState() {
        return state;
    }

    /**
     * The parameter names follow the empty state, but the same slots carry the image, title,
     * content, button text and listener for the error and button states. skipIds lists
     * content-child ids whose visibility is left alone; every caller here passes an empty list, so
     * all content children are toggled. state is assigned before the switch, so it changes even
     * for a key that matches no case.
     */
    private void switchState(String type, Drawable emptyImage, String emptyTextTitle,
                             String emptyTextContent, String errorButtonText, View.OnClickListener onClickListener, List<Integer> skipIds) {
        state = type;
        switch (type){
            case TYPE_CONTENT:
                hideLoadingLayouts();
                hideEmptyLayouts();
                hideErrorLayout();
                setChildrenVisibility(true, skipIds);
                break;
            case TYPE_LOADING:
                hideEmptyLayouts();
                hideErrorLayout();
                // Hiding both loading panels before showing the spinner keeps the GIF panel from
                // staying visible when switching between the two loading styles.
                hideLoadingLayouts();
                showLoadingProgress();
                setChildrenVisibility(false, skipIds);
                break;
            case TYPE_EMPTY:
                hideLoadingLayouts();
                hideErrorLayout();
                // showEmptyLayout must run before the setters below, because it creates the panel
                // and rebinds emptyImage, emptyTitle and emptyContent to it.
                showEmptyLayout();

                this.emptyImage.setImageDrawable(emptyImage);
                this.emptyTitle.setText(emptyTextTitle);
                this.emptyContent.setText(emptyTextContent);

                // With a title, the message drops to 12sp beneath it. With a null or empty title,
                // the title view is GONE and the message grows to 16sp; showDefaultEmpty passes ""
                // and so gets the 16sp message alone.
                if (!TextUtils.isEmpty(emptyTextTitle)) {
                    this.emptyTitle.setVisibility(View.VISIBLE);
                    this.emptyContent.setTextSize(12);
                } else {
                    this.emptyTitle.setVisibility(View.GONE);
                    this.emptyContent.setTextSize(16);
                }
                setChildrenVisibility(false, skipIds);
                break;
            case TYPE_ERROR:
                hideLoadingLayouts();
                hideEmptyLayouts();
                // Must precede the setters below, since errorImage and the other error views are
                // only bound when the panel is first inflated.
                showErrorLayout();

                errorImage.setImageDrawable(emptyImage);
                errorTitle.setText(emptyTextTitle);
                errorContentText.setText(emptyTextContent);
                errorButton.setText(errorButtonText);
                errorButton.setOnClickListener(onClickListener);
                // A null listener means no retry action, so the button is removed from layout
                // rather than shown with nothing to do.
                if(onClickListener==null){
                    errorButton.setVisibility(GONE);
                } else {
                    errorButton.setVisibility(VISIBLE);
                }
                setChildrenVisibility(false, skipIds);
                break;
            case TYPE_LOADING2:
                hideEmptyLayouts();
                hideErrorLayout();
                hideLoadingLayouts();
                showLoadingGif();
                setChildrenVisibility(false, skipIds);
                break;
            case TYPE_EMPTY2:
                hideLoadingLayouts();
                hideErrorLayout();
                // Creates or reveals the button panel and rebinds the shared empty fields to its
                // children before they are filled below.
                showEmptyButtonLayout(errorButtonText, onClickListener);
                this.emptyImage.setImageDrawable(emptyImage);
                this.emptyTitle.setText(emptyTextTitle);
                this.emptyContent.setText(emptyTextContent);
                if (!TextUtils.isEmpty(emptyTextTitle)) {
                    this.emptyTitle.setVisibility(View.VISIBLE);
                    this.emptyContent.setTextSize(12);
                } else {
                    this.emptyTitle.setVisibility(View.GONE);
                    this.emptyContent.setTextSize(12);
                }
                setChildrenVisibility(false, skipIds);
                break;

            default:break;
        }
    }

    /**
     * On the first call, inflates the GIF layout with a null root. The XML root's layout params
     * are therefore not applied, so an explicit MATCH_PARENT, centred LayoutParams is passed to
     * addView. Glide starts loading only at that first inflation; later calls just make the
     * existing panel visible.
     */
    private void showLoadingGif() {
        if (this.loadingGifLayout == null) {
            inflatedView = inflater.inflate(R.layout.loading_progress_state_gif, null);
            loadingGifLayout = inflatedView.findViewById(R.id.loading_state_gif);
            loadingGifLayout.setTag("TAG_LOADING");
            ImageView loadingGifImg = inflatedView.findViewById(R.id.loading_img);
            Glide.with(getContext()).asGif().load(R.mipmap.loading)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(loadingGifImg);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(loadingGifLayout, layoutParams);
        } else {
            loadingGifLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same lazy pattern as showLoadingGif, applied to the ProgressBar panel: inflate with a null
     * root, tag, add with centred MATCH_PARENT params, and on later calls only make it visible.
     */
    private void showLoadingProgress() {
        if (this.loadingProgressLayout == null) {
            inflatedView = inflater.inflate(R.layout.progress_state_layout, null);
            loadingProgressLayout = inflatedView.findViewById(R.id.progressActivityLoadingView);
            loadingProgressLayout.setTag("TAG_LOADING");
            ProgressBar progressBar = inflatedView.findViewById(R.id.progressActivityLoadingDrawable);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(loadingProgressLayout, layoutParams);
        } else {
            loadingProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the error panel, this looks up the child views on every call. That lookup is what
     * moves the shared empty fields back from the button panel to this one.
     */
    private void showEmptyLayout() {
        if (this.emptyLayout == null) {
            inflatedView = inflater.inflate(R.layout.empty_state_layout, null);
            emptyLayout = inflatedView.findViewById(R.id.emptyDefaultView);
            emptyLayout.setTag("TAG_EMPTY");
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(emptyLayout, layoutParams);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        emptyImage = emptyLayout.findViewById(R.id.emptyDefaultImage);
        emptyTitle = emptyLayout.findViewById(R.id.emptyDefaultText1);
        emptyContent = emptyLayout.findViewById(R.id.emptyDefaultText2);
    }
    /**
     * The button is a TextView whose text and listener are replaced on every call. Its visibility
     * is never changed here, so it stays as the layout defines it even when the listener is null.
     */
    private void showEmptyButtonLayout(String errorButtonText, View.OnClickListener onClickListener) {
        if (this.emptyButtonLayout == null) {
            inflatedView = inflater.inflate(R.layout.empty_state_layout_button, null);
            emptyButtonLayout = inflatedView.findViewById(R.id.emptyDefaultView);
            emptyButtonLayout.setTag("TAG_EMPTY");
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(emptyButtonLayout, layoutParams);
        } else {
            emptyButtonLayout.setVisibility(View.VISIBLE);
        }
        emptyImage = emptyButtonLayout.findViewById(R.id.emptyDefaultImage);
        emptyTitle = emptyButtonLayout.findViewById(R.id.emptyDefaultText1);
        emptyContent = emptyButtonLayout.findViewById(R.id.emptyDefaultText2);
        TextView emptyButton = emptyButtonLayout.findViewById(R.id.emptyDefaultText3);
        emptyButton.setText(errorButtonText);
        emptyButton.setOnClickListener(onClickListener);
    }
    private void showErrorLayout() {
        if (this.errorLayout == null) {
            inflatedView = inflater.inflate(R.layout.error_state_layout, null);
            errorLayout = inflatedView.findViewById(R.id.errorDefaultView);
            errorLayout.setTag("TAG_ERROR");
            errorImage = inflatedView.findViewById(R.id.errorDefaultImage);
            errorTitle = inflatedView.findViewById(R.id.errorDefaultText1);
            errorContentText = inflatedView.findViewById(R.id.errorDefaultText2);
            errorButton = inflatedView.findViewById(R.id.errorDefaultText3);
            errorImage.requestLayout();
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(CENTER_IN_PARENT);
            addView(errorLayout, layoutParams);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows the children and false sets them GONE rather than INVISIBLE, so hidden content
     * takes no space while a panel covers the layout. A view whose id is in skipIds keeps its
     * current visibility.
     */
    private void setChildrenVisibility(boolean visibility, List<Integer> skipIds) {
        for (View view : contentViews) {
            if (!skipIds.contains(view.getId())) {
                view.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The null checks cover panels that have never been inflated.
     */
    private void hideLoadingLayouts() {
        if(loadingProgressLayout!=null)loadingProgressLayout.setVisibility(View.GONE);
        if(loadingGifLayout!=null)loadingGifLayout.setVisibility(View.GONE);
    }

    private void hideEmptyLayouts() {
        if(emptyLayout!=null)emptyLayout.setVisibility(View.GONE);
        if(emptyButtonLayout!=null)emptyButtonLayout.setVisibility(View.GONE);
    }

    private void hideErrorLayout() {
        if(errorLayout!=null)errorLayout.setVisibility(View.GONE);
    }

}

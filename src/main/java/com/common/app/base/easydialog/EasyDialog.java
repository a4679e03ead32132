/*
 * Builds and runs a configurable modal dialog. A Builder collects text, colors, callbacks and
 * flags, and create() passes it to the EasyDialog constructor, which inflates a layout chosen from
 * the builder and hands the rest of the setup to a helper. The dialog keeps the builder and reads
 * it again on every click, so button and list clicks see its current callbacks and dismiss
 * setting. Clicks on EasyButton views arrive in onClick, which runs the button's own callback,
 * then the shared one, then may dismiss. setupListView connects list rows to the builder's adapter
 * and item callbacks, and does nothing while listView is null.
 */
package com.common.app.base.easydialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.common.app.base.commonutils.DensityUtil2;

import app.base.resource.values.Colors;
import app.base.resource.values.Drawables;
import app.base.resource.values.Styles;

import app.base.utils.screen.ScreenUtils2;

import java.text.NumberFormat;
import java.util.List;

public class EasyDialog extends BaseEasyDialog implements View.OnClickListener {

    /**
     * Kept after construction because click handling reads callbacks and dismissOnButtonClick from
     * it on each click, so builder changes made after create() still affect clicks.
     */
    private final Builder builder;
    protected ListView listView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView contentView;
    protected FrameLayout contentFrame;
    protected EasyButton positiveButton;
    protected EasyButton negativeButton;
    protected EasyButton neutralButton;
    protected ProgressBar progressBar;
    protected TextView progressTextView;

    @SuppressLint("InflateParams")
    protected EasyDialog(Builder builder) {
        super(builder.context, Styles.ED_Light);
        this.builder = builder;
        final LayoutInflater inflater = LayoutInflater.from(builder.context);
        // The layout id depends on the builder's settings; rootLayout is declared in the
        // superclass and is assigned here before setupDialog(this) is called.
        rootLayout = (EasyRootLayout) inflater.inflate(EasyDialogHelper.resolveLayoutId(builder), null);
        EasyDialogHelper.setupDialog(this);
        Window localWindow = getWindow();
        // The window gets a fixed pixel width 42dp narrower than the current screen; if dp2px
        // converts at density 3, 42dp is 126px, so a 1080px-wide screen gives a 954px-wide dialog.
        WindowManager.LayoutParams layoutParams = localWindow.getAttributes();
        // 宽度 = 屏幕宽度 - 42dp
        layoutParams.width = (ScreenUtils2.getScreenWidth(getContext()) - DensityUtil2.dp2px(getContext(), 42F));
        // The edited attributes only take effect once they are written back to the window.
        localWindow.setAttributes(layoutParams);

    }

    final public Builder getBuilder() {
        return builder;
    }

    /**
     * Views that are not EasyButton are ignored. For each click the order is: the type-specific
     * callback (positive, negative or neutral), then buttonCallback with the button's type, then
     * dismiss if dismissOnButtonClick is set, so both callbacks run while the dialog is still
     * showing.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof EasyButton) {

            final EasyButton button = (EasyButton) v;
            switch (button.getEasyButtonType()) {
                case PositiveBtn: {
                    ButtonClickListener callback = builder.positiveCallback;
                    if (callback != null) {
                        callback.onButtonClick(this, EasyButton.EasyButtonType.PositiveBtn);
                    }
                    break;
                }
                case NegativeBtn: {
                    ButtonClickListener callback = builder.negativeCallback;
                    if (callback != null) {
                        callback.onButtonClick(this, EasyButton.EasyButtonType.NegativeBtn);
                    }
                    break;
                }
                case NeutralBtn: {
                    ButtonClickListener callback = builder.neutralCallback;
                    if (callback != null) {
                        callback.onButtonClick(this, EasyButton.EasyButtonType.NeutralBtn);
                    }
                    break;
                }
            }
            // Runs for every button type in addition to any type-specific callback above, so a
            // listener set in both places is called twice for one click.
            ButtonClickListener callback = builder.buttonCallback;
            if (callback != null) {
                callback.onButtonClick(this, button.getEasyButtonType());
            }

            if (builder.dismissOnButtonClick) {
                dismiss();
            }
        }
    }

    public void setupListView() {

        if (listView == null) {
            return;
        }

        // The grouping is (items non-null and non-empty) or (adapter non-null); an empty items
        // list with no adapter leaves the list view untouched.
        if (builder.items != null && builder.items.size() != 0 ||
                builder.adapter != null) {

            listView.setAdapter(getBuilder().adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog is dismissed before the item callback runs, so with
                    // dismissOnButtonClick true the callback receives a dialog that is already
                    // dismissed.
                    if (getBuilder().dismissOnButtonClick) {
                        dismiss();
                    }
                    // At most one item callback fires: the typed one wins when both are set, and
                    // the row value passed on comes from adapter.getItem(position).
                    if (getBuilder().typedItemCallback != null) {
                        getBuilder().typedItemCallback.onItemClick2(EasyDialog.this, view, position,
                                getBuilder().adapter.getItem(position));
                    } else if (getBuilder().itemCallback != null) {
                        getBuilder().itemCallback.onItemClick2(EasyDialog.this, view, position,
                                getBuilder().adapter.getItem(position));
                    }
                }
            });
        }
    }

    /**
     * T types only the row value given to typedItemCallback; the setters return the raw Builder
     * type.
     */
    public static class Builder<T> {
        protected final Context context;
        protected int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        protected CharSequence title;
        protected int titleColor;
        protected int subtitleColor;
        protected float titleSize = 17f;
        protected int titleLines = 1;
        protected float lineSpacing = 1.2f;
        protected int titleGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        protected CharSequence content;
        protected int contentColor;
        protected int contentGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        protected float contentSize = 16f;

        protected ColorStateList positiveColor;
        protected ColorStateList negativeColor;
        protected ColorStateList neutralColor;
        protected int buttonColor;
        protected int progressColor;
        protected int buttonSelector;
        protected float buttonSize = 16f;
        /**
         * Converted to pixels once, when the Builder is created.
         */
        protected int buttonHeight = EasyDialogUtils.dp2px(46);

        protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected int height = 0;
        protected View customView;
        protected boolean wrapInScrollView;
        protected DialogInterface.OnDismissListener dismissListener;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnKeyListener keyListener;
        protected DialogInterface.OnShowListener showListener;
        protected boolean cancelable;
        protected boolean canceledOnTouchOutside;
        protected ListAdapter adapter;
        protected ButtonClickListener buttonCallback;
        protected ButtonClickListener neutralCallback;
        protected ButtonClickListener positiveCallback;
        protected ButtonClickListener negativeCallback;
        protected int contentLines = 1;
        protected boolean dismissOnButtonClick = true;
        protected List<CharSequence> items;
        protected CharSequence footer;
        protected boolean showFooter;
        protected boolean showDivider;
        protected ItemClickListener itemCallback;
        protected ItemClickListener<T> typedItemCallback;

        protected NumberFormat percentFormat;
        protected int progressTextColor;
        protected String progressFormat;
        protected CharSequence message;
        protected float messageSize = 17f;
        protected CharSequence subMessage;

        public Builder(Context context) {
            // Both cancel flags start true, so the back key and touches outside dismiss the dialog
            // unless changed.
            this.cancelable = true;
            this.canceledOnTouchOutside = true;

            this.context = context;
            // Colors are resolved from resources against this context once; the positive, negative
            // and neutral buttons share the same ColorStateList.
            final int PrimaryColor = EasyDialogUtils.getColor(context, Colors.font_blue);

            final int grey = EasyDialogUtils.getColor(context, Colors.font_normal);
            final int black = EasyDialogUtils.getColor(context, Colors.font_black);
            final ColorStateList BtnColor = EasyDialogUtils.toColorStateList(PrimaryColor);
            final ColorStateList CloseColor = EasyDialogUtils.toColorStateList(grey);


            this.positiveColor = BtnColor;
            this.negativeColor = BtnColor;
            this.neutralColor = BtnColor;


            this.contentColor = grey;

            this.titleColor = black;
            this.subtitleColor = grey;
            this.buttonColor = PrimaryColor;
            this.progressColor = Colors.pers10_black;
            this.buttonSelector = Drawables.press_rect_selector;
            this.progressTextColor = EasyDialogUtils.getColor(context, Colors.pers10_black);
            // The percent format follows the default locale at the time the Builder is made.
            this.percentFormat = NumberFormat.getPercentInstance();
            this.progressFormat = "%1d/%2d";
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(@NonNull CharSequence content) {
            // Content and a custom view exclude each other: whichever is set first makes the other
            // setter throw IllegalStateException.
            if (this.customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            this.content = content;
            return this;
        }

        public Builder setContentColor(@ColorInt int color) {
            this.contentColor = color;
            return this;
        }

        public Builder setCustomView(@NonNull View view, boolean wrapInScrollView) {
            // A custom view cannot be combined with content or with items; either one already set
            // makes this throw IllegalStateException.
            if (content != null) {
                throw new IllegalStateException("You cannot use customView() when you have content set.");
            } else if (items != null) {
                throw new IllegalStateException("You cannot use customView() when you have items set.");
            }

            // A View can have only one parent, so it is detached from any current ViewGroup parent
            // before being stored for use in this dialog.
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /**
         * The positive button's text, kept apart from content, so it does not trigger setContent's
         * custom-view check.
         */
        public Builder setMessage(@NonNull CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setSubMessage(@NonNull CharSequence message) {
            this.subMessage = message;
            return this;
        }

        /**
         * Runs before buttonCallback and before any dismiss; see onClick for the order.
         */
        public Builder setPositiveCallback(@NonNull ButtonClickListener callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder setNegativeCallback(@NonNull ButtonClickListener callback) {
            this.negativeCallback = callback;
            return this;
        }

        /**
         * Also overwrites canceledOnTouchOutside, so call setCanceledOnTouchOutside afterwards to
         * make them differ, e.g. setCancelable(true) then setCanceledOnTouchOutside(false) allows
         * the back key but ignores outside touches.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Applies to both button clicks and list item clicks.
         */
        public Builder setDismissOnButtonClick(boolean dismiss){
            this.dismissOnButtonClick = dismiss;
            return this;
        }

        @UiThread
        public EasyDialog create() {
            // Each call builds a new dialog that shares this same Builder, and its click handling
            // reads the Builder's current fields.
            return new EasyDialog(this);
        }

        @UiThread
        public EasyDialog show() {
            EasyDialog dialog = create();
            // Any Throwable from show() is swallowed; the dialog is returned either way and may
            // not be showing.
            try {
                dialog.show();
            } catch (Throwable t) {
            }
            return dialog;
        }

    }


    /**
     * Receives the dialog and the type of the clicked button; the same interface serves the
     * per-button callbacks and the shared buttonCallback.
     */
    public interface ButtonClickListener {
        void onButtonClick(@NonNull EasyDialog easyDialog, @NonNull EasyButton.EasyButtonType buttonType);
    }

    /**
     * The last parameter is the adapter's row value at the given position.
     */
    public interface ItemClickListener<T> {
        void onItemClick2(@NonNull EasyDialog easyDialog, @NonNull View itemView, @NonNull int position, @NonNull T text);
    }

}

/*
 * Turns an EasyDialog.Builder into the views of an EasyDialog whose rootLayout already holds the
 * inflated layout. resolveLayoutId chooses that layout from the builder, testing custom view,
 * list, determinate progress, indeterminate progress and then basic, in that order. setupDialog
 * finds the title, content, list, custom frame, progress and button views inside rootLayout, fills
 * or hides each from builder fields, attaches listeners, and at the end sets rootLayout as the
 * dialog content and registers the dialog's own show listener. tintProgressBar colors a progress
 * bar according to the SDK level.
 */
package com.common.app.base.easydialog;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.base.resource.ids.Dimens;
import app.base.resource.ids.Ids;
import app.base.resource.ids.Layouts;

/**
 * @desc:  EasyDialog  设置listview内容  设置 自定义view,button ,分割线
 *                     setupDialog:  进行构造内容
 */
public class EasyDialogHelper {

    /**
     * Sets up the dialog after all listeners and parameters are set.
     *
     * 设置完所有监听器后对话框
     */
    @SuppressWarnings("all")
    public static void setupDialog(EasyDialog dialog) {

        // All text, colors, sizes and listeners below come from this builder; setupDialog writes
        // back only adapter and showFooter.
        final EasyDialog.Builder builder = dialog.getBuilder();

        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // A lookup returns null when the layout lacks the id; the title, the buttons, their
        // separators, the title divider, button bar and bottom separator are used without a null
        // check, so every layout passed here must contain them, while content, list, frame and
        // progress views are checked.
        dialog.titleView = findDialogView(dialog, Ids.ed_title);
        dialog.contentView = findDialogView(dialog, Ids.ed_content);
        dialog.negativeButton = (EasyButton) findDialogView(dialog, Ids.ed_btn_neutral);
        View neutralButtonSp = findDialogView(dialog, Ids.ed_btn_sp_neutral);
        dialog.neutralButton = (EasyButton) findDialogView(dialog, Ids.ed_btn_negative);
        View negativeButtonSp = findDialogView(dialog, Ids.ed_btn_sp_negative);
        dialog.positiveButton = (EasyButton) findDialogView(dialog, Ids.ed_btn_positive);
        dialog.listView = findDialogView(dialog, Ids.ed_list);
        dialog.contentFrame = findDialogView(dialog, Ids.ed_custom_frame);

        // title
        if (!TextUtils.isEmpty(builder.title)) {
            dialog.titleView.setText(builder.title);
            dialog.titleView.setTextColor(builder.titleColor);
            dialog.titleView.setGravity(builder.gravity);
            dialog.titleView.setTextSize(builder.titleSize);
            dialog.titleView.setTypeface(null, Typeface.BOLD);
        } else {
            dialog.titleView.setVisibility(View.GONE);
            // title line divider 标题下的间隔线
            findDialogView(dialog, Ids.ed_title_sp).setVisibility(View.GONE);
        }


        // Content, contentSize, contentColor 内容也就是 文本信息显示
        if (dialog.contentView != null) {
            if (!TextUtils.isEmpty(builder.content)) {
                dialog.contentView.setText(builder.content);
                dialog.contentView.setTextColor(builder.contentColor);
                dialog.contentView.setLineSpacing(0f, builder.lineSpacing);
                dialog.contentView.setGravity(builder.contentGravity);
                dialog.contentView.setTextSize(builder.contentSize);
            } else {
                dialog.contentView.setVisibility(View.GONE);
            }
        }


        //items: listview
        if (dialog.listView != null && ((builder.items != null && builder.items.size() > 0) ||
                (builder.adapter != null))) {

            // Reached only with a list view and either non-empty items or an adapter; the divider
            // drawable comes from progressColor and its height in pixels from titleLines.
            dialog.listView.setSelector(builder.buttonSelector);
            Drawable d = EasyDialogUtils.getDrawable(dialog.getContext(), builder.progressColor);
            dialog.listView.setDivider(d);
            dialog.listView.setDividerHeight(builder.titleLines);

            // A caller-supplied adapter wins over items; otherwise items are wrapped in a row
            // adapter that copies subtitleColor, titleGravity, buttonSize and buttonHeight onto
            // each row's text view. Storing it on the builder means a second setup with the same
            // builder reuses it.
            if (builder.adapter == null) {
                builder.adapter = new LayoutEasyAdapter<CharSequence>(builder.items, Layouts.ed_list_item) {
                    @Override
                    protected void bindView(View convertView, int position, ViewHolder2 viewHolder) {
                        final TextView titleView = viewHolder.findTextView(Ids.ed_item_text);
                        titleView.setText(getItem(position));
                        titleView.setTextColor(builder.subtitleColor);
                        titleView.setGravity(builder.titleGravity);
                        titleView.setTextSize(builder.buttonSize);
                        (titleView.getLayoutParams()).height = builder.buttonHeight;

                    }
                };
            }
            dialog.setupListView();
        }


        // dialog 自定义View
        if (dialog.contentFrame != null && builder.customView != null) {
            View customView = builder.customView;
            // A View can have only one parent and addView throws IllegalStateException if it is
            // still attached, e.g. when the same builder view is shown in a second dialog.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            if (builder.wrapInScrollView) {
                Resources r = dialog.getContext().getResources();
                int framePadding = r.getDimensionPixelSize(Dimens.ed_dialog_content_padding);
                ScrollView wrapper = new ScrollView(dialog.getContext());
                wrapper.setClipToPadding(false);
                // An EditText gets padding on all four sides of the wrapper; other views get
                // horizontal padding on themselves and vertical padding on the wrapper, and
                // setClipToPadding(false) lets scrolled content draw into that vertical band.
                if (customView instanceof EditText) {
                    wrapper.setPadding(framePadding, framePadding, framePadding, framePadding);
                } else {
                    wrapper.setPadding(0, framePadding, 0, framePadding);
                    customView.setPadding(framePadding, 0, framePadding, 0);
                }
                wrapper.addView(customView, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The wrapper is fixed at 320dp in pixels, whereas an unwrapped view below wraps
                // its own content.
                dialog.contentFrame.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, EasyDialogUtils.dp2px(320)));
            } else {
                dialog.contentFrame.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }


        // progress bar
        if (builder.showDivider || builder.width > -2) {
            // Entered for indeterminate progress (showDivider) or determinate progress (width >
            // -2); with showDivider true the bar keeps its layout's indeterminate mode even if
            // width > -2.
            dialog.progressBar = ((ProgressBar) findDialogView(dialog, android.R.id.progress));
            if (dialog.progressBar == null) {
                // Returning here also skips the button, listener and content setup below.
                return;
            }
            tintProgressBar(dialog.progressBar, builder.buttonColor);
            // Determinate (horizontal) progress bar
            if (!builder.showDivider) {
                dialog.progressBar.setIndeterminate(false);
                dialog.progressBar.setProgress(0);
                // builder.height is the maximum, so progress runs from 0 to height.
                dialog.progressBar.setMax(builder.height);
                dialog.subtitleView = ((TextView) findDialogView(dialog, Ids.ed_progress_label));
                if (dialog.subtitleView != null) {
                    dialog.subtitleView.setTextColor(builder.contentColor);
                    dialog.subtitleView.setText(builder.percentFormat.format(0));
                }
                dialog.progressTextView = ((TextView) findDialogView(dialog, Ids.ed_progress_min_max));
                if (dialog.progressTextView != null) {
                    dialog.progressTextView.setTextColor(builder.contentColor);
                    if (builder.showFooter) {
                        dialog.progressTextView.setVisibility(View.VISIBLE);
                        // progressFormat receives 0 and the maximum, e.g. "%d/%d" with height 100
                        // gives 0/100.
                        dialog.progressTextView.setText(String.format(
                                builder.progressFormat, 0, builder.height));
                    } else {
                        dialog.progressTextView.setVisibility(View.GONE);
                    }
                } else {
                    // With no min/max view, showFooter is forced off so the builder matches what
                    // is on screen.
                    builder.showFooter = false;
                }
            }
        }

        // Buttons
        dialog.positiveButton.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        // Each button's visibility follows whether its text is empty, and every click goes to the
        // dialog itself as the OnClickListener.
        dialog.positiveButton.setText(builder.message);
        dialog.positiveButton.setTextColor(builder.positiveColor);
        dialog.positiveButton.setEasyButtonType(EasyButton.EasyButtonType.PositiveBtn);
        dialog.positiveButton.setTextSize(builder.messageSize);
        dialog.positiveButton.setOnClickListener(dialog);

        // This button and the separator before it both follow builder.footer.
        dialog.negativeButton.setVisibility(TextUtils.isEmpty(builder.footer) ? View.GONE : View.VISIBLE);
        neutralButtonSp.setVisibility(TextUtils.isEmpty(builder.footer) ? View.GONE : View.VISIBLE);
        dialog.negativeButton.setText(builder.footer);
        dialog.negativeButton.setTextColor(builder.neutralColor);
        dialog.negativeButton.setEasyButtonType(EasyButton.EasyButtonType.NeutralBtn);
        dialog.negativeButton.setTextSize(builder.messageSize);
        dialog.negativeButton.setOnClickListener(dialog);

        // This button and its separator both follow builder.subMessage.
        dialog.neutralButton.setVisibility(TextUtils.isEmpty(builder.subMessage) ? View.GONE : View.VISIBLE);
        negativeButtonSp.setVisibility(TextUtils.isEmpty(builder.subMessage) ? View.GONE : View.VISIBLE);
        dialog.neutralButton.setText(builder.subMessage);
        dialog.neutralButton.setTextColor(builder.negativeColor);
        dialog.neutralButton.setEasyButtonType(EasyButton.EasyButtonType.NegativeBtn);
        dialog.neutralButton.setTextSize(builder.messageSize);
        dialog.neutralButton.setOnClickListener(dialog);

        View bottomSp = findDialogView(dialog, Ids.ed_bottom_sp);
        // With all three button texts empty, the whole button bar and the bottom separator are
        // hidden; otherwise the separator is colored from progressTextColor and given contentLines
        // pixels of height.
        if (TextUtils.isEmpty(builder.message)
                && TextUtils.isEmpty(builder.subMessage)
                && TextUtils.isEmpty(builder.footer)) {
            findDialogView(dialog, Ids.ed_btn_layout).setVisibility(View.GONE);
            bottomSp.setVisibility(View.GONE);
        }else {
            bottomSp.setBackgroundColor(builder.progressTextColor);
            bottomSp.getLayoutParams().height = builder.contentLines;
        }
        // Listeners
        if (builder.showListener != null) {
            // bindShowListener runs at the end and registers the dialog through
            // Dialog.setOnShowListener directly.
            dialog.setOnShowListener(builder.showListener);
        }
        if (builder.cancelListener != null) {
            dialog.setOnCancelListener(builder.cancelListener);
        }
        if (builder.dismissListener != null) {
            dialog.setOnDismissListener(builder.dismissListener);
        }

        // Key listener
        if (builder.keyListener != null) {
            dialog.setOnKeyListener(builder.keyListener);
        }

        // Everything should be set up by now, invoke 设置 根布局
        dialog.setDialogContent(dialog.rootLayout);
        // Must stay after the listener section so the dialog, not an earlier listener, is the one
        // Dialog calls on show.
        dialog.bindShowListener();
    }


    /**
     * Tints a ProgressBar with the given color. For SDK >= 21 tint lists are applied,
     * otherwise a color filter is set on the indeterminate and progress drawables.
     */
    public static void tintProgressBar(@NonNull ProgressBar progressBar, @ColorInt int color) {
        tintProgressBar(progressBar, color, false);
    }

    @SuppressWarnings("all")
    public static void tintProgressBar(@NonNull ProgressBar progressBar, @ColorInt int color, boolean skipIndeterminate) {
        ColorStateList sl = ColorStateList.valueOf(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressTintList(sl);
            progressBar.setSecondaryProgressTintList(sl);
            // skipIndeterminate leaves the indeterminate drawable untinted on both paths.
            if (!skipIndeterminate) progressBar.setIndeterminateTintList(sl);
        } else {
            // Tint lists need API 21; API 10 and lower use MULTIPLY, while API 11 to 20 use
            // SRC_IN, which keeps the drawable's alpha and replaces its color.
            PorterDuff.Mode mode = Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 ?
                    PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_IN;
            if (!skipIndeterminate) {
                // Indeterminate
                if (progressBar.getIndeterminateDrawable() != null)
                    progressBar.getIndeterminateDrawable().setColorFilter(color, mode);
            }
            // Progress
            if (progressBar.getProgressDrawable() != null)
                progressBar.getProgressDrawable().setColorFilter(color, mode);
        }
    }

    private static <T extends View> T findDialogView(EasyDialog dialog, @IdRes int id) {
        // Unchecked cast: the type is checked only where the caller assigns the result, so a wrong
        // id fails there with ClassCastException, and a missing id yields null.
        return (T) dialog.rootLayout.findViewById(id);
    }

    public static int resolveLayoutId(EasyDialog.Builder builder){
        // Order decides ties: a custom view beats items, and items with width 0 give the list
        // layout; width > -2 is tested before showDivider, so setting both yields the determinate
        // layout.
        if (builder.customView != null) return Layouts.easy_dialog_custom;
        else if ((builder.items != null && builder.items.size() > 0) ||
                (builder.adapter != null)) return Layouts.easy_dialog_list;

        if (builder.width > -2) return Layouts.easy_dialog_progress;
        else if (builder.showDivider) return Layouts.easy_dialog_progress_indeterminate;

        return Layouts.easy_dialog_basic;
    }
}

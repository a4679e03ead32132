// Stand-in for com.qihuan.core's EasyDialog (no served artifact): a plain dialog with a title, a
// message or custom view or list of items, and positive/negative buttons, built by Builder.
package com.qihuan.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(EasyDialog dialog, EasyButton.EasyButtonType which);
    }

    public interface ListCallback<T> {
        void onItemClick(EasyDialog dialog, View itemView, int position, T text);
    }

    private final Builder<?> builder;

    EasyDialog(Builder<?> builder) {
        super(builder.context);
        this.builder = builder;
        setContentView(builder.build(this));
    }

    public Builder<?> getBuilder() {
        return builder;
    }

    public static class Builder<T> {
        final Context context;
        CharSequence title;
        CharSequence content;
        int contentGravity = -1;
        View customView;
        CharSequence positiveText;
        CharSequence negativeText;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNegative;
        SingleButtonCallback onAny;
        boolean autoDismiss = true;
        final List<CharSequence> items = new ArrayList<>();
        ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder<T> content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder<T> contentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /**
         * wrapInScrollView is ignored, so the view is added as it is, with no scroll view around
         * it.
         */
        public Builder<T> customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder<T> positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder<T> negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder<T> onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder<T> onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder<T> onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        public Builder<T> autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder<T> items(List<? extends CharSequence> items) {
            this.items.addAll(items);
            return this;
        }

        public Builder<T> itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public EasyDialog build() {
            return new EasyDialog(this);
        }

        public EasyDialog show() {
            EasyDialog dialog = build();
            dialog.show();
            return dialog;
        }

        View build(final EasyDialog dialog) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView t = new TextView(context);
                t.setText(title);
                t.setTextColor(Color.BLACK);
                t.setTextSize(18);
                root.addView(t);
            }
            if (content != null) {
                TextView c = new TextView(context);
                c.setText(content);
                c.setTextColor(Color.DKGRAY);
                if (contentGravity != -1) {
                    c.setGravity(contentGravity);
                }
                root.addView(c);
            }
            if (customView != null) {
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                root.addView(customView);
            }
            if (!items.isEmpty()) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (listCallback != null) {
                            listCallback.onItemClick(dialog, view, position, items.get(position));
                        }
                        if (autoDismiss) {
                            dialog.dismiss();
                        }
                    }
                });
                root.addView(list);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(android.view.Gravity.END);
            addButton(dialog, buttons, negativeText, EasyButton.EasyButtonType.NegativeBtn, onNegative);
            addButton(dialog, buttons, positiveText, EasyButton.EasyButtonType.PositiveBtn, onPositive);
            root.addView(buttons);
            return root;
        }

        private void addButton(final EasyDialog dialog, LinearLayout row, CharSequence text,
                               final EasyButton.EasyButtonType type, final SingleButtonCallback callback) {
            if (text == null) {
                return;
            }
            EasyButton b = new EasyButton(context, type);
            b.setText(text);
            b.setTextColor(type == EasyButton.EasyButtonType.PositiveBtn ? Color.rgb(0x1e, 0x88, 0xe5) : Color.GRAY);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            b.setPadding(pad, pad, pad, pad);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClick(dialog, type);
                    }
                    if (onAny != null) {
                        onAny.onClick(dialog, type);
                    }
                    if (autoDismiss) {
                        dialog.dismiss();
                    }
                }
            });
            row.addView(b);
        }
    }
}

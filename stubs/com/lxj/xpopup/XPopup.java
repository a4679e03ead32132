package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.LoadingPopupView;

/** Stand-in for XPopup's entry point (com.lxj.xpopup): a builder that shows popup views. */
public class XPopup {

    public static class Builder {
        protected final Context context;
        protected boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in's popups do not move with the soft keyboard. */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        /** The stand-in's popups are not dragged. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissOnTouchOutside(dismissOnTouchOutside);
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context, title);
            popupView.setDismissOnTouchOutside(dismissOnTouchOutside);
            return popupView;
        }
    }
}

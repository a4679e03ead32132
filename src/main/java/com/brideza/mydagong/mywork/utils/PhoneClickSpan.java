/*
 * When tapped, finds where this span sits in the TextView's text, strips the spanned characters
 * down to digits and plus signs, and opens the dialler with them.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Span over a phone number: a tap opens the dialer with the spanned digits.
 */
public class PhoneClickSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
        if (!(widget instanceof TextView)) {
            return;
        }
        CharSequence text = ((TextView) widget).getText();
        if (!(text instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) text;
        int start = spanned.getSpanStart(this);
        int end = spanned.getSpanEnd(this);
        // A negative start means the span is no longer in this text, and an empty range leaves
        // nothing to dial.
        if (start < 0 || end <= start) {
            return;
        }
        // Spaces and dashes are dropped, so "138-0000 1111" dials 13800001111.
        String number = spanned.subSequence(start, end).toString().replaceAll("[^0-9+]", "");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        widget.getContext().startActivity(intent);
    }
}

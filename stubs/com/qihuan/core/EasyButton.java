// Stand-in for com.qihuan.core's EasyButton (no served artifact): a dialog button that knows its role.
package com.qihuan.core;

import android.content.Context;
import android.widget.TextView;

public class EasyButton extends TextView {
    public enum EasyButtonType {PositiveBtn, NegativeBtn, NeutralBtn}

    private final EasyButtonType type;

    public EasyButton(Context context, EasyButtonType type) {
        super(context);
        this.type = type;
    }

    public EasyButtonType getType() {
        return type;
    }
}

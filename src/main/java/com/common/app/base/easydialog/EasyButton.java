package com.common.app.base.easydialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A button of EasyDialog that knows which of the dialog's buttons it is.
 */
public class EasyButton extends TextView {
    private EasyButtonType easyButtonType = EasyButtonType.PositiveBtn;

    public EasyButton(Context context) {
        super(context);
    }

    public EasyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyButtonType getEasyButtonType() {
        return easyButtonType;
    }

    public void setEasyButtonType(EasyButtonType easyButtonType) {
        this.easyButtonType = easyButtonType;
    }

    public enum EasyButtonType {
        PositiveBtn, NegativeBtn, NeutralBtn
    }
}

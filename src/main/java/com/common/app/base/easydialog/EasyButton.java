package com.common.app.base.easydialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button of the easy dialog that knows which of the three buttons it is.
 */
public class EasyButton extends AppCompatTextView {

    public enum EasyButtonType {PositiveBtn, NegativeBtn, NeutralBtn}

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

    public void setEasyButtonType(EasyButtonType type) {
        easyButtonType = type;
    }
}

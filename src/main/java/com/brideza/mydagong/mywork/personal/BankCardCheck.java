package com.brideza.mydagong.mywork.personal;

import android.widget.TextView;

/**
 * Answers about the user's identity check and bank cards: which server code means a card number
 * failed its check, and the label of an identity check status.
 */
public class BankCardCheck {
    /** The server's code for a card number that fails its check. */
    public static final int CARD_CHECK_FAILED = 30001;

    public static boolean isCheckFailed(int code) {
        return code == CARD_CHECK_FAILED;
    }

    /** 1 under review, 2 refused, 3 passed, anything else not done. */
    public static void showAuditStatus(int status, TextView view) {
        switch (status) {
            case 1:
                view.setText("认证中");
                break;
            case 2:
                view.setText("认证失败");
                break;
            case 3:
                view.setText("已认证");
                break;
            default:
                view.setText("未认证");
                break;
        }
    }
}

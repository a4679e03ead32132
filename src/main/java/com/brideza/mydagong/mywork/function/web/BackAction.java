package com.brideza.mydagong.mywork.function.web;

/**
 * What the back key does on WebViewActivity; it travels to the screen as a Serializable extra.
 */
public enum BackAction {
    /** The activity's own back handling. */
    USE_DEFAULT,
    /** The page's backBtn() script decides. */
    USE_JAVASCRIPT,
    /** A confirmation dialog before closing. */
    QUIT_WITH_HINT,
    /** Back is swallowed; the hint, if any, is shown. */
    NO_RESPOND,
    /** Back goes through the page history, then closes. */
    WEB_DEFAULE;

    private String hint;

    public String getHint() {
        return hint;
    }
}

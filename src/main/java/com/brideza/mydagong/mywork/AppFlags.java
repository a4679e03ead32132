/*
 * Holds one app-wide switch, ENABLED, set to true by parsing the text "true" at class load.
 */
package com.brideza.mydagong.mywork;

public final class AppFlags {
    public static final boolean ENABLED = Boolean.parseBoolean("true");
}

/*
 * Contract: expose a suspension tag string and whether that suspension shows.
 */
package com.brideza.mydagong.mywork.view.indexlib.suspension;

public interface SuspensionItem {
    String getSuspensionTag();

    boolean isSuspensionVisible();
}

/*
 * Adds nothing; subclasses inherit the stored tag and the always-visible suspension.
 */
package com.brideza.mydagong.mywork.view.indexlib.base;

public abstract class SuspensionItemBase extends AbstractSuspensionItem {
}

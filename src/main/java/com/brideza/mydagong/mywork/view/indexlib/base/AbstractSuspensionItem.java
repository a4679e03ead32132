/*
 * Stores one tag string that also serves as the suspension tag, with the suspension always
 * reported visible; setTag returns the item itself so calls can chain.
 */
package com.brideza.mydagong.mywork.view.indexlib.base;

import com.brideza.mydagong.mywork.view.indexlib.suspension.SuspensionItem;

public abstract class AbstractSuspensionItem implements SuspensionItem {
    private String tag;

    @Override
    public String getSuspensionTag() {
        return tag;
    }

    @Override
    public boolean isSuspensionVisible() {
        return  true;
    }

    public String getTag() {
        return tag;
    }

    public AbstractSuspensionItem setTag(String tag) {
        this.tag = tag;
        return this;
    }
}

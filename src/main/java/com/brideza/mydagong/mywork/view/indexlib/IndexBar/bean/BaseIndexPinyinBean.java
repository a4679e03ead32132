package com.brideza.mydagong.mywork.view.indexlib.IndexBar.bean;

import com.brideza.mydagong.mywork.view.indexlib.suspension.SuspensionItem;

/**
 * A row of an index-bar list: its target text is turned into pinyin, whose first letter (A-Z, else
 * "#") is the row's index tag and the title of its floating section header.
 */
public abstract class BaseIndexPinyinBean implements SuspensionItem {
    private String indexTag;
    private String pinyin;

    /** The text the index letter is taken from. */
    public abstract String getTarget();

    /** False for rows whose pinyin and tag are set by hand. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether the row belongs under a section header. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public BaseIndexPinyinBean setIndexTag(String indexTag) {
        this.indexTag = indexTag;
        return this;
    }

    public String getPinyin() {
        return pinyin;
    }

    public BaseIndexPinyinBean setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return indexTag;
    }

    @Override
    public boolean isSuspensionVisible() {
        return isShowSuspension();
    }
}

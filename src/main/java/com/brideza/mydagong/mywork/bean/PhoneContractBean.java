/*
 * A contact row for a pinyin-indexed list: getTarget gives the friend's name as the text to index,
 * and isTop turns off both isNeedToPinyin and isShowSuspension for rows marked as top items.
 */
package com.brideza.mydagong.mywork.bean;

import com.brideza.mydagong.mywork.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class PhoneContractBean extends BaseIndexPinyinBean {
    private String friendName; //朋友的姓名
    private String friendPhone; //朋友的手机号
    private boolean isSelect = false; //是否被选中了进行过滤
    private boolean isTop; //是成员还是首字母item

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public PhoneContractBean(String friendName, String friendPhone) {
        this.friendName = friendName;
        this.friendPhone = friendPhone;
    }


    public String getFriendName() {
        return friendName;
    }


    public String getFriendPhone() {
        return friendPhone;
    }


    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so the flag can be set while building a row, e.g. new PhoneContractBean(name,
     * phone).setTop(true).
     */
    public PhoneContractBean setTop(boolean top) {
        isTop = top;
        return this;
    }


    @Override
    public String getTarget() {
        return friendName;
    }


    @Override
    public boolean isNeedToPinyin() {
        // True for ordinary rows, false once setTop(true) is called.
        return isTop ? false : true;
    }

    @Override
    public boolean isShowSuspension() {
        return isTop ? false : true;
    }
}

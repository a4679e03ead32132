/*
 * Pairs one broker label bean with a selection flag; the flag starts false and changes only
 * through setSelected.
 */
package com.brideza.mydagong.mywork.bean;

public class LabelModel {
    private BrokerInfoResBean.BrokerLabelsBean bean;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stores the label as given and leaves the selection flag at false.
     */
    public LabelModel(BrokerInfoResBean.BrokerLabelsBean bean) {
        this.bean = bean;
    }

    public BrokerInfoResBean.BrokerLabelsBean getBean() {
        return bean;
    }

    public void setBean(BrokerInfoResBean.BrokerLabelsBean bean) {
        this.bean = bean;
    }
}

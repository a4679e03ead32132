package com.brideza.mydagong.mywork.bean;

/**
 * Pairs a broker label with UI selection state. The state starts unselected.
 */
public class LabelModel {
    private BrokerLabelsResBean.DataBean.BrokerLabelsBean bean;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The bean is stored as given; null is not rejected.
     */
    public LabelModel(BrokerLabelsResBean.DataBean.BrokerLabelsBean bean) {
        this.bean = bean;
    }

    public BrokerLabelsResBean.DataBean.BrokerLabelsBean getBean() {
        return bean;
    }

    public void setBean(BrokerLabelsResBean.DataBean.BrokerLabelsBean bean) {
        this.bean = bean;
    }
}

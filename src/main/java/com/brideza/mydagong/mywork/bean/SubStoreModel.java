/*
 * Pairs one hub list entry, fixed at construction with no setter, with a distance value that
 * callers set afterwards.
 */
package com.brideza.mydagong.mywork.bean;

public class SubStoreModel {
    private HubAreaResBean.HubAreaListBean.HubListBean hubListBean;
    private double dis;

    public double getDis() {
        return dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    /**
     * Delegates to Object's identity hash, and equals is not overridden, so two models wrapping
     * the same entry stay distinct in sets and maps.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }



    @Override
    public String toString() {
        return "SubStoreModel{" +
                "dis=" + dis +
                ", hubListBean=" + hubListBean +
                '}';
    }

    public SubStoreModel(HubAreaResBean.HubAreaListBean.HubListBean hubListBean) {
        this.hubListBean = hubListBean;
    }

    public HubAreaResBean.HubAreaListBean.HubListBean getHubListBean() {
        return hubListBean;
    }
}

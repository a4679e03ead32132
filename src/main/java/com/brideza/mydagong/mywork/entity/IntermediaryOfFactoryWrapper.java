/*
 * Wraps a list of IntermediaryInDetail objects under the single field PopSp, with a getter and a
 * setter.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class IntermediaryOfFactoryWrapper {

    List<IntermediaryInDetail> PopSp;

    public List<IntermediaryInDetail> getPopSp() {
        return PopSp;
    }

    public void setPopSp(List<IntermediaryInDetail> popSp) {
        PopSp = popSp;
    }
}

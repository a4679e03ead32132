/*
 * Response holder carrying a list of Enterprise records next to the inherited DataEntity fields;
 * the setter keeps the caller's list reference instead of copying it.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.Enterprise;

import java.util.List;

public class EnterpriseListResult extends DataEntity {

    private List<Enterprise> EnterpriseList;

    public List<Enterprise> getEnterpriseList() {
        return EnterpriseList;
    }

    public void setEnterpriseList(List<Enterprise> enterpriseList) {
        EnterpriseList = enterpriseList;
    }

}

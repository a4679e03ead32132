/*
 * Response holder carrying a single Enterprise next to the inherited DataEntity fields; the getter
 * returns null until a value is set.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.Enterprise;

public class EnterpriseInfoResult extends DataEntity {

    private Enterprise EnterpriseInfo;

    public Enterprise getEnterpriseInfo() {
        return EnterpriseInfo;
    }

    public void setEnterpriseInfo(Enterprise enterpriseInfo) {
        EnterpriseInfo = enterpriseInfo;
    }

}

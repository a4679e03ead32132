/*
 * Response holder adding one list of EnterpriseTag entries to the inherited DataEntity fields; the
 * list is kept and returned as passed, and is null until set.
 */
package com.brideza.mydagong.mywork.entity.result;

import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.EnterpriseTag;

import java.io.Serializable;
import java.util.List;

public class EnterpriseHotTagResult extends DataEntity implements Serializable{

    private List<EnterpriseTag> HotTags;

    public List<EnterpriseTag> getHotTags() {
        return HotTags;
    }

    public void setHotTags(List<EnterpriseTag> hotTags) {
        HotTags = hotTags;
    }

}

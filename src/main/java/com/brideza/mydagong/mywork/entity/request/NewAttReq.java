/*
 * Request carrying only MemberID, read from PersistenceUtil when the object is built.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.brideza.mydagong.mywork.util.PersistenceUtil;

public class NewAttReq {

    private long MemberID = PersistenceUtil.getBuid();

}

/*
 * Groups the data returned for a logged-in user: three untyped lists, a UserInfoEntity and an
 * IdCardEntity. Each is a plain field with a getter and setter, and nothing is checked.
 */
package com.brideza.mydagong.mywork.entity;

import java.util.List;

public class LogInInfoEntity {
    //我登记的企业
    private List<Object> EnterpriseList;
    //我登记的劳动局
    private List<Object> LaborList;
    //历史搜索（保留，备用）
    private List<Object> SearchList;
    //用户资料
    private UserInfoEntity UserInfo;
    //用户身份证信息，如果为空则没有通过身份证认证
    private IdCardEntity IDCardInfo;

    /**
     * The lists hold Object elements, so callers must cast each element to the type they expect.
     */
    public List<Object> getEnterpriseList() {
        return EnterpriseList;
    }

    public void setEnterpriseList(List<Object> enterpriseList) {
        EnterpriseList = enterpriseList;
    }

    public List<Object> getLaborList() {
        return LaborList;
    }

    public void setLaborList(List<Object> laborList) {
        LaborList = laborList;
    }

    public List<Object> getSearchList() {
        return SearchList;
    }

    public void setSearchList(List<Object> searchList) {
        SearchList = searchList;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }

    /**
     * Callers must test for null before use, because null here is the unverified case.
     */
    public IdCardEntity getIDCardInfo() {
        return IDCardInfo;
    }

    public void setIDCardInfo(IdCardEntity IDCardInfo) {
        this.IDCardInfo = IDCardInfo;
    }
}

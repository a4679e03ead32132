/*
 * Keeps the signed-in user's data and the open job's details in one process-wide instance, so
 * every screen reads what another last set. The fields live in memory only and are filled through
 * setters. The two bank-card lists carry change flags that a setter raises and the matching
 * is...Update call reads and lowers. clear drops the identity, broker and bank-card fields. It
 * leaves the recruit name and id, the age text, the five detail lists and both change flags as
 * they were.
 */
package com.brideza.mydagong.mywork.data.session;

import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.bean.BindingBankCardsList;
import com.brideza.mydagong.mywork.bean.BrokerInfoResBean;
import com.brideza.mydagong.mywork.bean.UserTempInfo;
import com.brideza.mydagong.mywork.bean.ValueBean;

import java.util.List;

/**
 * What version C keeps of the signed-in user and of the job on screen while it runs: ids, the
 * phone shown, the broker, the bank cards, and the detail sections of the job open last (the
 * correction screens offer their lines).
 */
public class UserSession {
    /**
     * Created once when the class loads, and getInstance always hands back this same object.
     */
    private static final UserSession INSTANCE = new UserSession();
    private long userId;
    private long uuid;
    private String phone;
    private UserTempInfo tempInfo;
    private BrokerInfoResBean brokerInfo;
    private List<BankCardResBean> bankList;
    private List<BankCardResBean> checkingBankList;
    /**
     * Raised by setBankList even when the new list is null or the same as the old one, and lowered
     * only by isBankListUpdate.
     */
    private boolean bankListUpdate;
    private boolean checkingListUpdate;
    private BindingBankCardsList bindingBankCards;
    private String recruitName;
    private int recruitId;
    private String ageDesc;
    /**
     * The detail lists are kept as given, not copied, so later changes the caller makes to a list
     * show here too.
     */
    private List<ValueBean> basicDetails;
    private List<ValueBean> eatDetails;
    private List<ValueBean> contractDetails;
    private List<ValueBean> enrollStatus;
    private List<ValueBean> otherDetails;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** Who is signing in, as the login screen left it (the security check reads it). */
    public UserTempInfo getTempInfo() {
        return tempInfo;
    }

    public void setTempInfo(UserTempInfo tempInfo) {
        this.tempInfo = tempInfo;
    }

    public BrokerInfoResBean getBrokerInfo() {
        return brokerInfo;
    }

    public void setBrokerInfo(BrokerInfoResBean brokerInfo) {
        this.brokerInfo = brokerInfo;
    }

    /** The approved bank cards; null until loaded or after a change. */
    public List<BankCardResBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankCardResBean> bankList) {
        this.bankList = bankList;
        bankListUpdate = true;
    }

    /** The cards still under review. */
    public List<BankCardResBean> getCheckingBankList() {
        return checkingBankList;
    }

    public void setCheckingBankList(List<BankCardResBean> checkingBankList) {
        this.checkingBankList = checkingBankList;
        checkingListUpdate = true;
    }

    /** True once after the approved list changed. */
    public boolean isBankListUpdate() {
        // Read-and-reset: after setBankList(list), the first call returns true and a second call
        // returns false until the next set. With two readers, only the first one sees the change.
        boolean changed = bankListUpdate;
        bankListUpdate = false;
        return changed;
    }

    /** True once after the list under review changed. */
    public boolean isCheckingListUpdate() {
        boolean changed = checkingListUpdate;
        checkingListUpdate = false;
        return changed;
    }

    public BindingBankCardsList getBindingBankCards() {
        return bindingBankCards;
    }

    public void setBindingBankCards(BindingBankCardsList bindingBankCards) {
        this.bindingBankCards = bindingBankCards;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public int getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(int recruitId) {
        this.recruitId = recruitId;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }

    public List<ValueBean> getBasicDetails() {
        return basicDetails;
    }

    public void setBasicDetails(List<ValueBean> basicDetails) {
        this.basicDetails = basicDetails;
    }

    public List<ValueBean> getEatDetails() {
        return eatDetails;
    }

    public void setEatDetails(List<ValueBean> eatDetails) {
        this.eatDetails = eatDetails;
    }

    public List<ValueBean> getContractDetails() {
        return contractDetails;
    }

    public void setContractDetails(List<ValueBean> contractDetails) {
        this.contractDetails = contractDetails;
    }

    public List<ValueBean> getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(List<ValueBean> enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public List<ValueBean> getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(List<ValueBean> otherDetails) {
        this.otherDetails = otherDetails;
    }

    /**
     * Resets the ids to 0 and the user's objects to null, the state before sign-in. getBankList
     * then returns null, while isBankListUpdate may still report an earlier change.
     */
    public void clear() {
        userId = 0;
        uuid = 0;
        phone = null;
        tempInfo = null;
        brokerInfo = null;
        bankList = null;
        checkingBankList = null;
        bindingBankCards = null;
    }
}

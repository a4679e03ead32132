/*
 * Holds three lists of bank cards from one response: the error cards, the cards still being
 * checked, and the bound cards. Gson fills them from the keys ErrBankCards, BankCardsChecking and
 * BankCards. For Parcelable transport, writeToParcel writes each list with writeList, and the
 * CREATOR reads each back with readArrayList, in the same three-step order. Each element is
 * rebuilt through BankCardResBean's own CREATOR, so only the fields that class parcels survive the
 * trip.
 */
package com.brideza.mydagong.mywork.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**审核中的银行卡列表和已绑定的银行卡列表
 *
 */

public class BindingBankCardsList implements Parcelable {

    /**
     * Error cards, then checking cards, then bound cards, mirroring writeToParcel; swapping one
     * order mixes up the lists.
     */
    public static final Creator<BindingBankCardsList> CREATOR = new Creator<BindingBankCardsList>() {
        @Override
        public BindingBankCardsList createFromParcel(Parcel in) {
            BindingBankCardsList dataBean = new BindingBankCardsList();
            // The class loader lets the parcel find BankCardResBean when rebuilding elements.
            // Without it, element lookup may fail for app classes.
            dataBean.errBankCards = in.readArrayList(BankCardResBean.class.getClassLoader());
            dataBean.bankCardsChecking = in.readArrayList(BankCardResBean.class.getClassLoader());;
            dataBean.bankCards = in.readArrayList(BankCardResBean.class.getClassLoader());;
            return dataBean;
        }

        @Override
        public BindingBankCardsList[] newArray(int size) {
            return new BindingBankCardsList[size];
        }
    };
    @SerializedName("ErrBankCards")
    private List<BankCardResBean> errBankCards;
    @SerializedName("BankCardsChecking")
    private List<BankCardResBean> bankCardsChecking;
    @SerializedName("BankCards")
    private List<BankCardResBean> bankCards;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match createFromParcel: error list, checking list, then bound list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a negative length and comes back as null. An empty list comes
        // back as an empty ArrayList.
        dest.writeList(errBankCards);
        dest.writeList(bankCardsChecking);
        dest.writeList(bankCards);
    }

    public List<BankCardResBean> getErrBankCards() {
        return errBankCards;
    }

    public void setErrBankCards(List<BankCardResBean> errBankCards) {
        this.errBankCards = errBankCards;
    }

    public List<BankCardResBean> getBankCardsChecking() {
        return bankCardsChecking;
    }

    public void setBankCardsChecking(List<BankCardResBean> BankCardsChecking) {
        this.bankCardsChecking = BankCardsChecking;
    }

    public List<BankCardResBean> getBankCards() {
        return bankCards;
    }

    public void setBankCards(List<BankCardResBean> BankCards) {
        this.bankCards = BankCards;
    }

}

/*
 * Groups bank cards into three lists, read from the keys ErrBankCards, BankCardsChecking and
 * BankCards, each holding BankCardResBean entries. As a Parcelable it writes the three lists one
 * after another and CREATOR reads them back in the same sequence, so each list returns to its own
 * field. Every element travels through BankCardResBean's own parcel code.
 */
package com.brideza.mydagong.mywork.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BindingBankCardsList implements Parcelable {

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
     * Three lists are parcelled, in this order, and createFromParcel must read them back in the same
     * order. A null list is written as -1 and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.errBankCards);
        dest.writeList(this.bankCardsChecking);
        dest.writeList(this.bankCards);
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

    public void setBankCardsChecking(List<BankCardResBean> bankCardsChecking) {
        this.bankCardsChecking = bankCardsChecking;
    }

    public List<BankCardResBean> getBankCards() {
        return bankCards;
    }

    public void setBankCards(List<BankCardResBean> bankCards) {
        this.bankCards = bankCards;
    }

    public static final Creator<BindingBankCardsList> CREATOR = new Creator<BindingBankCardsList>() {


        @Override
        public BindingBankCardsList createFromParcel(Parcel source) {
            BindingBankCardsList bindingBankCardsList = new BindingBankCardsList();
            // Passing BankCardResBean's class loader lets the Parcel find that class and its
            // CREATOR for each element; readArrayList returns an ArrayList, which fits the List
            // field.
            bindingBankCardsList.errBankCards = source.readArrayList(BankCardResBean.class.getClassLoader());
            bindingBankCardsList.bankCardsChecking = source.readArrayList(BankCardResBean.class.getClassLoader());
            bindingBankCardsList.bankCards = source.readArrayList(BankCardResBean.class.getClassLoader());
            return bindingBankCardsList;
        }

        @Override
        public BindingBankCardsList[] newArray(int size) {
            return new BindingBankCardsList[size];
        }
    };
}

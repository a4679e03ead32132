/*
 * Serializable record of one enrolment, holding an int se, an SP enterprise ID and name, an enrol
 * code, broker name and mobile, and a store name. Every field is a plain getter and setter pair
 * with no checks. Instances are held in EnrollResEntity's list, which relies on this class being
 * Serializable.
 */
package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it and stops older serialized copies from being read.
 */
public class EnrollData implements Serializable{

    private int se;
    private int SPEntID;
    private String SPEntName;
    private String EnrollCode;
    private String BrokerName;
    private String BrokerMobile;
    private String StoreName;

    public int getSe() {
        return se;
    }

    public void setSe(int se) {
        this.se = se;
    }

    @Override
    public String toString() {
        // Prints six of the seven fields, leaving out se.
        return "EnrollData{" +
                "SPEntID=" + SPEntID +
                ", SPEntName='" + SPEntName + '\'' +
                ", EnrollCode='" + EnrollCode + '\'' +
                ", BrokerName='" + BrokerName + '\'' +
                ", BrokerMobile='" + BrokerMobile + '\'' +
                ", StoreName='" + StoreName + '\'' +
                '}';
    }

    public int getSPEntID() {
        return SPEntID;
    }

    public void setSPEntID(int SPEntID) {
        this.SPEntID = SPEntID;
    }

    public String getSPEntName() {
        return SPEntName;
    }

    public void setSPEntName(String SPEntName) {
        this.SPEntName = SPEntName;
    }

    public String getEnrollCode() {
        return EnrollCode;
    }

    public void setEnrollCode(String EnrollCode) {
        this.EnrollCode = EnrollCode;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String BrokerName) {
        this.BrokerName = BrokerName;
    }

    public String getBrokerMobile() {
        return BrokerMobile;
    }

    public void setBrokerMobile(String BrokerMobile) {
        this.BrokerMobile = BrokerMobile;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }
}

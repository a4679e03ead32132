/*
 * Describes a service contact: a name, a phone number, a QQ number and a change count. Gson maps
 * these from capitalized JSON keys to lowercase fields through @SerializedName. The accessors only
 * store and return values.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServicePeopleEntity implements Serializable{


    /**
     * ChangeCount : 1
     * ServicePeoplePhone : 11
     * ServicePeopleName : dd
     */

    @SerializedName("ChangeCount")
    private int changeCount;
    /**
     * Phone and QQ are strings, so leading zeros and a leading + are kept, which an int would
     * lose.
     */
    @SerializedName("ServicePeoplePhone")
    private String servicePeoplePhone;
    /**
     * This key is not in the sample above; when a reply lacks it, the field stays null.
     */
    @SerializedName("ServicePeopleQQ")
    private String servicePeopleQQ;
    @SerializedName("ServicePeopleName")
    private String servicePeopleName;

    public ServicePeopleEntity() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * changeCount stays 0 when its key is absent.
     */
    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public String getServicePeoplePhone() {
        return servicePeoplePhone;
    }

    public void setServicePeoplePhone(String servicePeoplePhone) {
        this.servicePeoplePhone = servicePeoplePhone;
    }

    public String getServicePeopleQQ() {
        return servicePeopleQQ;
    }

    public void setServicePeopleQQ(String servicePeopleQQ) {
        this.servicePeopleQQ = servicePeopleQQ;
    }

    public String getServicePeopleName() {
        return servicePeopleName;
    }

    public void setServicePeopleName(String servicePeopleName) {
        this.servicePeopleName = servicePeopleName;
    }
}

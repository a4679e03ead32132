/*
 * Holds session values passed in through the constructor; the fields are public, so other code can
 * change them directly even though only getters are declared.
 */
package com.brideza.mydagong.mywork.bean;

public class UserTempInfo {
    public int timeStamp;
    public String token;
    /**
     * uid and uuid are long here, so int ids such as those in UserLogin widen into them without
     * loss.
     */
    public long  uid;
    public long uuid;
    public String phone;

    public String realName;

    public UserTempInfo(int timeStamp, String token, long uid, long uuid, String phone, String realName) {
        this.timeStamp = timeStamp;
        this.token = token;
        this.uid = uid;
        this.uuid = uuid;
        this.phone = phone;

        this.realName = realName;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public long getUuid() {
        return uuid;
    }

    public String getPhone() {
        return phone;
    }


    public String getRealName() {
        return realName;
    }
}

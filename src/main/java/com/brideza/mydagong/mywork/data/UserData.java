/*
 * Declares account operations: sign-up, registration, login and logout, check codes, photo and
 * identity uploads, phone change, service-person lookup and change, attention, and work-number
 * upload. Results go to a RequestCallback; getUserCache alone returns its value directly.
 */
package com.brideza.mydagong.mywork.data;

import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.entity.DataEntity;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.result.CommenResult;
import com.brideza.mydagong.mywork.entity.result.SundriesResult;

import frame.havery.com.ui.other.RequestCallback;

import java.io.File;

public interface UserData {
    void signup(String phone, RequestCallback<DataEntity> callback) throws Exception;

    void register(String phone, String password, String telCode, String referrerCode,RequestCallback<DataEntity>callback)throws Exception;

    void login(String phone, String password,String authCode, RequestCallback<DataEntity> callback) throws Exception;

    void getCheckCode(String phone, RequestCallback<DataEntity> callback) throws Exception;

    void modifyPhoto(File file, RequestCallback<SundriesResult> callback) throws Exception;

    void attention(RequestCallback<SundriesResult> callback) throws Exception;

    void applyEnterprise(RequestCallback<SundriesResult> callback) throws Exception;

    /**
     * Sends identity and bank details in one call, together with two files, a front image and a
     * bank image, and the UcMobile string.
     */
    void modifyDentity(String trueName, String identityId, String bankNumber, File frontFile, File bankFile,
                       String cardBank, String provinceName, String cityName, String branchName, String UcMobile,
                       RequestCallback<SundriesResult> callback) throws Exception;

    void modifyPhone(String oldPhone, String newPhone, RequestCallback<DataEntity> callback) throws Exception;


    UserCache getUserCache();


    void loginOut(RequestCallback<DataEntity> callback) throws Exception;


    /**
     * This method, servicepeopleChange and getUserCache declare no checked exception, so callers
     * need no try block for them; the first two report a CommenResult of ServicePeopleEntity.
     */
    void getUserServicePeopleInfo(RequestCallback<CommenResult<ServicePeopleEntity>> callback);

    void positionAttention(String PositionId, RequestCallback<DataEntity> callback) throws Exception;

    void servicepeopleChange(String UcMobile, RequestCallback<CommenResult<ServicePeopleEntity>> callback);

    void uploadWorkNum(String workNum, File file, RequestCallback<CommenResult<DataEntity>> callback) throws Exception;
}

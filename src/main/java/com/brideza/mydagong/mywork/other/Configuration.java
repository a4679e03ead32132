/*
 * Builds every server address from one base host. HOST comes from the jobhub.server system
 * property, or the built-in default when that is unset. The API endpoint constants are API plus a
 * method name, and getPicUrlFormate turns a picture name and folder into a full address under
 * /pic/. It also holds the local working directory on external storage.
 */
package com.brideza.mydagong.mywork.other;

import android.os.Environment;

import java.io.File;

/**
 * Version D's server addresses. The base is System property jobhub.server (the replacement
 * server) when it is set; each request URL is the base plus /api/ and the method's name, and
 * pictures live under /pic/ and their folder.
 */
public class Configuration {
    /**
     * Read once when the class loads, so setting the property later has no effect on HOST or on
     * any constant built from it.
     */
    public static final String HOST = System.getProperty("jobhub.server", "http://127.0.0.1:8800");
    /**
     * Every endpoint below is this prefix plus the server method name, so LOGINURL is HOST +
     * "/api/Login".
     */
    private static final String API = HOST + "/api/";

    /**
     * The "mywork" folder under the external storage root, resolved at class load. The directory
     * is not created here.
     */
    public static final String WORK_ROOT_DIR = new File(Environment.getExternalStorageDirectory(), "mywork").getPath();

    /**
     * The constant names do not always match the method name they carry. COMMEND_LIST, for
     * example, is GetReplieList, so go by the string.
     */
    public static final String LOGINURL = API + "Login";
    public static final String LOGIN_OUT = API + "LoginOut";
    public static final String REGISTER = API + "Register";
    public static final String GET_CHECK_CODE = API + "GetCheckCode";
    public static final String CHECK_VERSION = API + "CheckVersion";
    public static final String BANK_INFO = API + "GetBankInfo";
    public static final String GET_CITY = API + "GetCity";
    public static final String UPLOAD_PHOTO = API + "UploadPhoto";
    public static final String MODIFY_DENTITY = API + "ModifyIdentity";
    public static final String MODIFY_PHONE_NUM = API + "ModifyPhoneNum";
    public static final String SUBMITENTRYINFO = API + "SubmitEntryInfo";
    public static final String POSITIONATTENTION = API + "PositionAttention";
    public static final String SEEKER_ATTENTION = API + "SeekerAttention";
    public static final String SINGUP = API + "SignUp";
    public static final String APPLY_ENTERPRISE = API + "ApplyEnterprise";
    public static final String GET_SERVICE_PEOPLE_INFO = API + "GetServicePeopleInfo";
    public static final String SERVICEPEOPLE_CHANAGE = API + "ServicePeopleChange";
    public static final String ENTERPRISE_LIST = API + "GetEnterpriseList";
    public static final String DRP_ENTERPRISELIST = API + "GetDrpEnterpriseList";
    public static final String ENTERPRISE_INFO = API + "GetEnterpriseInfo";
    public static final String GET_HOTTAG = API + "GetHotTag";
    public static final String GET_HOTTAG_ENTERPRISELIST = API + "GetHotTagEnterpriseList";
    public static final String QUESTION_LIST = API + "GetQuestionList";
    public static final String QUESTIONGETLIST = API + "QuestionGetList";
    public static final String SEND_QUESTION = API + "SendQuestion";
    public static final String QUESTION_PRAISE = API + "QuestionPraise";
    public static final String COMMEND_LIST = API + "GetReplieList";
    public static final String SEEKER_ADDREPLIE = API + "SeekerAddReplie";
    public static final String RECOMMEMD = API + "Recommend";
    public static final String GETRECOMENDLIST = API + "GetRecommendList";
    public static final String GETRECOMMENDEDALLLIST = API + "GetRecommendedAllList";
    public static final String GETRECOMMENDEDLIST = API + "GetRecommendedList";
    public static final String GETRECOMMENDEDINFO = API + "GetRecommendedInfo";
    public static final String GETRECOMMENDINFO = API + "GetRecommendInfo";
    public static final String ALL_RECOMMEND_LIST = API + "GetAllRecommendList";
    public static final String RECOMMEND_FEE_LIST = API + "GetRecommendFeeList";
    public static final String RECOMMEND_FEE_APPLY = API + "RecommendFeeApply";
    public static final String SELFRECOMMEND_LIST = API + "GetSelfRecommendList";
    /**
     * Adding an endpoint means adding API plus the exact server method name, whose case matters in
     * the resulting path.
     */
    public static final String SELF_RECOMMEND_APPLY = API + "SelfRecommendApply";

    /** The picture folders on the server. */
    public static class api_one {
        public static final String inverviewpic = "inverviewpic";
        public static final String seekerpic = "seekerpic";
        public static final String questionpic = "questionpic";
        public static final String seekerbankpic = "seekerbankpic";
        public static final String enterprisepic = "enterprisepic";
    }

    /** The address of picture name in folder; a name that already is an address stays as it is. */
    public static String getPicUrlFormate(String folder, String name) {
        if (name == null || name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        // Example: folder seekerpic and name a.jpg give HOST + "/pic/seekerpic/a.jpg".
        return HOST + "/pic/" + folder + "/" + name;
    }
}

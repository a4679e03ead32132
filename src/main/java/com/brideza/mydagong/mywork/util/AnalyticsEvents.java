/*
 * Wraps page-view tracking in the Umeng MobclickAgent SDK and holds the event-name strings that
 * screens pass to logEvent. onPageStart and onPageEnd forward a page name straight to the SDK.
 * logEvent only writes the event name to the Android log. The constants are public static and not
 * final, so every caller reads the same shared values and any caller could reassign one. Most
 * names follow a "B_<screen>_<action>" pattern, and the text after "B_" groups them by screen.
 */
package com.brideza.mydagong.mywork.util;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * Has only static members. The public no-argument constructor allows instances, but no state is
 * ever kept on them.
 */
public class AnalyticsEvents {
    public AnalyticsEvents() {
    }

    /**
     * Marks the start of a page visit in MobclickAgent. A later onPageEnd with the same name
     * string closes it. Calls with different names do not pair up.
     */
    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * Closes the page visit that onPageStart opened under the same name. Callers must use
     * identical strings in both calls so the SDK can match them.
     */
    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Takes an event name, usually one of the constants below, plus a JSON payload. Its body only
     * reads the name.
     */
    public static void logEvent(String name, JSONObject map) {
        // Writes the name at info level under the tag "MobUtils". Nothing is sent to MobclickAgent
        // here, so these events appear only in logcat.
        Log.i("MobUtils", "Kestrel.onClick 134: " + name);
    }

    /**
     * Home tab and the scan entry on the home screen.
     */
    public static String bottomTabHome = "B_BottomTab_Home";
    public static String homeScan = "B_Home_Scan";

    /**
     * Alarm-clock tab and the subsidy-information and history-time actions within it.
     */
    public static String bottomTabAlarmClock = "B_BottomTab_AlarmClock";
    public static String rfClockSubsidyInfoOk = "B_RFClock_SubsidyInformation_OK";
    public static String rfClockHistoryTime = "B_RFClock_HistoryTime";

    /**
     * "My" tab. The next constant is the only value without the "B_" prefix. It is Chinese text
     * rather than an English identifier, so any code that splits names on "_" would treat it
     * differently.
     */
    public static String bottomTabMy = "B_BottomTab_My";
    public static String enterpriseDetail = "企业详情";
    public static String rfClockOldSubsidy = "B_RFClock_OldSubsidy";

    /**
     * The paired query/cancel events with "4" and "OK" in their values share the
     * "B_RFClock_OldSubsidy" prefix with the constants around them.
     */
    public static String rfClockOldSubsidyQuery4 = "B_RFClock_OldSubsidy_4Query";
    public static String rfClockOldSubsidyCancel4 = "B_RFClock_OldSubsidy_4Cancel";

    public static String rfClockOldSubsidyOkQuery = "B_RFClock_OldSubsidy_OKQuery";
    public static String rfClockOldSubsidyOkCancel = "B_RFClock_OldSubsidy_OKCancel";

    /**
     * Old-subsidy lookup that produced no result, as opposed to the result-list event below.
     */
    public static String rfClockOldSubsidyNoResult = "B_RFClock_OldSubsidy_NoResult";

    public static String rfClockOldSubsidyResultList = "B_RFClock_OldSubsidy_Resultlist";

    /**
     * Actions taken on an old-subsidy list item. They use the prefix "OldSubsidylist" rather than
     * "OldSubsidy_".
     */
    public static String rfClockOldSubsidyListReceive = "B_RFClock_OldSubsidylist_Receive";
    public static String rfClockOldSubsidyListOkBank = "B_RFClock_OldSubsidylist_OkBank";
    public static String rfClockOldSubsidyListReplaceBank = "B_RFClock_OldSubsidylist_ReplaceBank";
    /**
     * Login-screen events. Several values are spelled "Lgoin" while the plain login event uses
     * "Login". A reporting query must match each value exactly as written here.
     */
    public static String loginGetCode = "B_Lgoin_GetCode";

    public static String login = "B_Login";
    public static String loginViewServiceProtocol = "B_Lgoin_ViewServiceProtocol";
    public static String homeCity = "B_Home_City";
    public static String homeSearch = "B_Home_Search";
    public static String homeSearchNoResult = "B_Home_SearchNoResult";
    public static String homeFreePhone = "B_Home_FreePhone";
    public static String homeFactoryIcon = "B_Home_FactoryIcon";
    public static String homeStoreIcon = "B_Home_StoreIcon";
    public static String homeServiceIcon = "B_Home_ServiceIcon";
    /**
     * Store list and store detail events: list click, load, share, the share channel chosen, top
     * phone button, and follow or unfollow.
     */
    public static String storeListClick = "B_Storelist_Click";
    public static String addStoreListLoad = "B_AddStorelist_Load";
    public static String storeDetailShare = "B_StoreDetail_Share";
    public static String storeDetailShareChannel = "B_StoreDetail_Sharechannel";
    public static String storeDetailTopPhone = "B_StoreDetail_TopPhone";
    public static String storeDetailBottomFollow = "B_StoreDetail_BottomFollow";
    public static String storeDetailRightFollowCancel = "B_StoreDetail_RightFollow_cancel";
    /**
     * Events for the "My" screen, covering its about page, upload, download, profile, and setting
     * entries.
     */
    public static String myAboutVersionUpdate = "B_My_About_VersionUpdate";
    public static String myAboutHide = "B_My_About_Hide";
    public static String myAboutJobNet = "B_My_About_JobNet";
    public static String myAbout = "B_My_About";
    public static String myUpload = "B_My_Upload";
    public static String myZhouXinDownload = "B_My_ZhouXinDownload";
    public static String myPersonalInformation = "B_My_PersonalInformation";
    public static String myEditName = "B_My_EditName";
    public static String mySetting = "B_My_Setting";
    public static String myEditHeadPortrait = "B_My_EditHeadPortrait";
    public static String myEditGender = "B_My_EditGender";

    /**
     * Log-out from settings, plus alarm-clock history management and the subsidy-record actions.
     */
    public static String mySettingLogOut = "B_My_Setting_LogOut";
    public static String rfClockHistoryTimeDelete = "B_RFClock_HistoryTime_Delete";
    public static String rfClockHistoryTimeManagement = "B_RFClock_HistoryTime_Management";
    public static String rfClockMoneyLayerChoice = "B_RFClock_MoneyLayerChoice";
    public static String rfClockSubsidyRecordView = "B_RFClock_SubsidyRecordView";
    public static String rfClockDeleteSubsidyRecords = "B_RFClock_DeleteSubsidyRecords";
    public static String rfClockSubsidyRecordMoney = "B_RFClock_SubsidyRecord_Money";
    /**
     * Factory-detail events. The address value ends in "Addres", and that spelling is what gets
     * reported.
     */
    public static String factoryDetailShare = "B_FactoryDetail_Share";
    public static String factoryDetailShareChannel = "B_FactoryDetail_Sharechannel";
    public static String factoryDetailAddress = "B_FactoryDetail_Addres";
    public static String factoryDetailMyBiography = "B_FactoryDetail_MyBiography";
    public static String factoryDetailErrorCorrection = "B_FactoryDetail_ErrorCorrection";
    public static String factoryDetailErrorCorrectionConfirm = "B_FactoryDetail_ErrorCorrection_Confirm";
    public static String factoryDetailSeeFactoryIntroduce = "B_FactoryDetail_SeeFactoryIntroduce";
    public static String factoryDetailStoreList = "B_FactoryDetail_Storelist";
    public static String factoryDetailSeeStoreAll = "B_FactoryDetail_SeeStoreALL";
    /**
     * An alarm-clock event placed among the factory constants. Its position here does not affect
     * its value.
     */
    public static String rfClockAddTime = "B_RFClock_AddTime";
    public static String factoryDetailStoreListClick = "B_FactoryDetail_Storelist_Click";
    public static String addFactoryListLoad = "B_AddFactorylist_Load";
    public static String addFactoryListSort = "B_AddFactorylist_Sort";
    /**
     * Mobile-number input at login, and the agent and phone buttons on the home and factory-detail
     * screens.
     */
    public static String loginInputMobile = "B_Lgoin_InputMobile";
    public static String homeFreePhoneAgent = "B_Home_FreePhone_agent";
    public static String factoryDetailBottomPhone = "B_FactoryDetail_BottomPhone";
    public static String factoryDetailBottomAgent = "B_FactoryDetail_bottomagent";
    /**
     * Home follow entry and the home factory-list actions. These values use the prefix "B_Hoem_".
     */
    public static String homeAttention = "B_Home_Attention";
    public static String homeFactoryListCancelFactory = "B_Hoem_Factorylist_cancelFactory";
    public static String homeFactoryListDefaultSort = "B_Hoem_Factorylist_DefaultSort";
    public static String homeFactoryListPriceSort = "B_Hoem_Factorylist_PriceSort";
    public static String homeFactoryListDistanceSort = "B_Hoem_Factorylist_DistanceSort";
    /**
     * Follow-list screen: store and factory tabs, clicks, unfollow, and the "more" links.
     */
    public static String attentionStore = "B_Attention_Store";
    public static String attentionFactory = "B_Attention_Factory";
    public static String attentionStoreListCancelFollow = "B_Attention_Storelist_CancelFollow";
    public static String attentionStoreListClick = "B_Attention_Storelist_Click";
    public static String attentionFactoryListClick = "B_Attention_Factorylist_Click";
    public static String attentionFactoryListCancelFollow = "B_Attention_Factorylist_CancelFollow";
    public static String attentionMoreFactory = "B_Attention_MoreFactory";
    public static String attentionMoreStore = "B_Attention_MoreStore";

    /**
     * Feedback submit and history.
     */
    public static String feedbackSubmit = "B_Feedback_Submit";
    public static String feedbackHistory = "B_Feedback_History";

    /**
     * Feedback leave, name dialog submit and close, and privacy dialog accept and decline.
     */
    public static String feedbackLeave = "B_Feedback_Leave";
    public static String nameSubmit = "B_Name_Submit";
    public static String nameClose = "B_Name_Close";
    /**
     * Privacy values use a lowercase "privacy" segment, unlike the capitalised screen names
     * elsewhere.
     */
    public static String privacyOk = "B_privacy_Ok";
    public static String privacyNo = "B_privacy_No";

    /**
     * Sign-code entry on the home screen.
     */
    public static String homeSignCode = "B_Home_Signcode";

    /**
     * Free-login choices: one-tap login versus requesting a code. The next two use the "B_Hoem_"
     * prefix for the home store list.
     */
    public static String freeLoginOneLogin = "B_FreeLogin_Onelogin";
    public static String freeLoginGetCode = "B_FreeLogin_GetCode";
    public static String homeStoreListCancelStores = "B_Hoem_Storelist_cancelStores";
    public static String homeStoreListLoad = "B_Hoem_Storelist_Load";
    /**
     * Sign and bottom-phone actions on the detail screens, plus the login entry point.
     */
    public static String factoryDetailSign = "B_FactoryDetail_Sign";
    public static String storeDetailSign = "B_StoreDetail_Sign";
    public static String storeDetailBottomPhone = "B_StoreDetail_BottomPhone";
    public static String loginEntrance = "B_Login_entrance";
    public static String homeFactoryListLoad = "B_Hoem_Factorylist_Load";
    public static String factoryDetailRightFollowCancel = "B_FactoryDetail_RightFollow_cancel";
    public static String factoryDetailFactoryMore = "B_FactoryDetail_Factorymore";
    public static String factoryDetailFactoryChoose = "B_FactoryDetail_Factorychoose";
    public static String factoryDetailFactorySlide = "B_FactoryDetail_Factoryslide";
    public static String factoryDetailFactorySign = "B_FactoryDetail_Factorysign";
    /**
     * Factory-detail media events: photo download, video play, video end, video download, and the
     * video's factory link.
     */
    public static String factoryDetailPhotoDownload = "B_FactoryDetail_photodownload";
    public static String factoryDetailVideoPlay = "B_FactoryDetail_videoplay";
    public static String factoryDetailVideoEnd = "B_FactoryDetail_videoend";
    public static String factoryDetailVideoDownload = "B_FactoryDetail_videodownload";
    public static String factoryDetailVideoFactory = "B_FactoryDetail_videofactory";
    /**
     * The "My" agent page and its call, map, QR-code, and change actions.
     */
    public static String myAgent = "B_My_Myagent";
    public static String myAgentCall = "B_My_Myagent_call";
    public static String myAgentMap = "B_My_Myagent_map";
    public static String myAgentQrcode = "B_My_Myagent_qrcode";
    public static String myAgentChange = "B_My_Myagent_change";
    /**
     * Account log-out flow. The last value contains a double underscore, and that exact text is
     * what gets reported.
     */
    public static String logoutInputMobile = "B_LOGOUT_InputMobile";
    public static String myLogoutLogOut = "B_My_LOGOUT__LogOut";

}

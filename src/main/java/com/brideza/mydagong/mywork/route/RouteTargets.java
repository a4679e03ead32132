package com.brideza.mydagong.mywork.route;

/**
 * The pages of version C that ContainerActivity opens by key: each key is the page's class name
 * (BROKER_MANAGER names an activity, which the security check starts itself).
 */
public class RouteTargets {

    public static class AppRouteTarget {
        private static final String BASE = "com.brideza.mydagong.mywork.";
        public static final String ABOUT = BASE + "personal.about.AboutWDFragment";
        public static final String ABOUT_DETAIL = BASE + "personal.about.AboutWDDetailFragment";
        public static final String WEB_PAGE = BASE + "personal.about.webfragment.WebFragment";
        public static final String ACCOUNT_DETAIL = BASE + "personal.accountflow.AccountDetailFragment";
        public static final String BANK_CARD_DETAIL = BASE + "personal.bank.detail.BindBankDetailFragment";
        public static final String BANK_CARD_UNBOUND = BASE + "personal.bank.add.AddBankCardCardFragment";
        public static final String CAREER = BASE + "personal.career.list.CareerFragment";
        public static final String ADD_CAREER = BASE + "personal.career.add.AddCareerFragment";
        public static final String CONCERN = BASE + "personal.concerned.ConcernedWorkFragment";
        public static final String PERSONAL_INFO = BASE + "personal.personal.InfoDetailFragment";
        public static final String SETTING = BASE + "personal.personal.SettingFragment";
        public static final String CHANGE_NAME = BASE + "personal.changename.ChangeNameFragment";
        /** The identity check shows on the personal info page. */
        public static final String AUTHENTICATION = PERSONAL_INFO;
        public static final String ID_CARD_AUTH = PERSONAL_INFO;
        public static final String STORE_DETAIL = BASE + "moneyhelp.store.OfflineStoreDetailFragment";
        public static final String BROKER_MANAGER = BASE + "moneyhelp.broker.BrokerManagerActivity";
    }
}

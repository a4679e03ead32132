/*
 * Keys used to read and write values in SharedPreferences. The user JSON, clock offset, ticket
 * bean, token extension and last-request time are read and written through these keys by
 * UserSpUtils and ReqBodyUtils. Each string must stay unique, since two constants with equal
 * values would share one stored entry. Changing a value leaves data saved under the old key
 * unreachable.
 */
package com.brideza.networklib.utils;

/**
 * Des: 轻量级存储常量标记
 */
public interface SharedPreferenceKeyConst {
    //用户信息
    String USER_INFO = "user_info_wd";
    //用户手机号
    String USER_PHONE = "user_info_phone_num";
    //用户所选城市
    String CHOISE_ADDR_INFO = "addr_choise_city_info";
    //用户历史访问城市列表
    String HISTORY_ADDR_LIST = "history_addr_list";
    //用户APPID
    String APP_ID = "APPID";
    //用户百度定位信息基本类型一级
    String BAIDU_LOCAL_INFO = "BAIDU_LOCAL_INFO";

    //用户筛选数量
    String FILTER_COUNT = "filter_count";
    //用户筛选列表
    String FILTER_ITEM = "filter_item";
    //用户当前选中的筛选列表
    String SELECT_FILTER_LIST = "current_select_filter_item";
    //广告列表
    String AVD_LIST = "avd_list";
    //商圈列表
    String AREA_LIST = "area_list";
    //分类列表
    String CATEGORY_LIST = "category_list";
    //搜索历史
    String SEARCHHISTORY = "searchhistory";
    //搜索列表
    String SEARCHENTLIST_MANU = "searchlist_manu";


    //应用更新信息
    String APP_UPDATE = "app_update_bean";
    //安装的版本
    String APP_INSTALLED_VERSION = "app_installed_version";

    //时间差
    String TIME_STEP = "time_step";
    //经纪人信息
    String BROKER_INFO = "broker_info";
    //阿里云参数
    String ALI_OSS = "ali_oss";
    //最后一次获取阿里oss key的时间
    String KEY_LAST_GET_ALI_KEY_TIME = "last_get_time_aliyunoss";
    //token过期的扩展时间
    String TOKEN_EXTEND_IN = "token_extend_in";
    //最后一次请求的时间戳
    String LAST_REQUEST_TIMESTAMP = "last_request_timestamp";
    //用户隐私政策是否同意
    String ISAGREEPRI = "isagreepri";
    //请求签名所用的票据数据
    String WDALSBEAN = "wdals_bean";

    /**
     * As with every key here, renaming this string strands data already saved under "work_type".
     */
    String WORK_TYPE_ALL = "work_type";


}

/*
 * Persists app state in SharedPreferences as JSON strings under fixed keys and parses it back with
 * GsonUtils. Each save method takes text that is already serialized, and its reader uses the same
 * key, so a key change must be made in both. Readers differ on failure: the location reader
 * returns a non-null placeholder, the two history readers return an empty object when parsing
 * throws, and the rest return null. Nothing is cached, so each getter reads and parses the stored
 * text again.
 */
package com.brideza.mydagong.mywork.utils;

import android.content.Context;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.brideza.mydagong.mywork.baidu.entity.BaiduLocalEntity;
import com.brideza.mydagong.mywork.baidu.event.EventBusForBaiduLocal;
import com.brideza.mydagong.mywork.entity.HistoryAddr;
import com.brideza.mydagong.mywork.entity.HistoryEnt;
import com.brideza.mydagong.mywork.entity.WorkTypeFilterBean;
import com.brideza.mydagong.mywork.home.work.bean.CategorySelect;
import com.brideza.mydagong.mywork.home.work.bean.CurrentSelectFilter;
import com.brideza.networklib.pojo.zxzp.res.AvdListRes;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;

import java.util.ArrayList;
import java.util.List;

public class CommonSpUtils {
    public static String TAG = CommonSpUtils.class.getSimpleName();
    /**
     * Empty string when no location has been saved yet.
     */
    public static String getBaiduLocalInfoStr(Context con) {
        return SharedPreferencesUtils.getString(con, "BAIDU_LOCAL_INFO", "");
    }

    public static EventBusForBaiduLocal getBaiduLocalBean(Context con) {
        EventBusForBaiduLocal result;
        try {
            EventBusForBaiduLocal baiduLocal = GsonUtils.jsonStrToBean(getBaiduLocalInfoStr(con), EventBusForBaiduLocal.class);
            // A null parse result and a thrown exception both give the same placeholder, code -999
            // with a fresh entity. The result is therefore never null, and callers such as
            // getBaiduLongi can dereference it directly.
            result = baiduLocal == null ? new EventBusForBaiduLocal(-999, new BaiduLocalEntity()) : baiduLocal;
        } catch (Exception e) {
            e.printStackTrace();
            result = new EventBusForBaiduLocal(-999, new BaiduLocalEntity());
        } finally {
        }

        return result;
    }

    public static double getBaiduLongi(Context con) {
        // Each coordinate call parses the stored JSON again; without saved data the value is
        // whatever a new BaiduLocalEntity holds by default.
        return getBaiduLocalBean(con).getBaiduLocalEntity().getLongitude();
    }

    public static double getBaiduLati(Context con) {
        return getBaiduLocalBean(con).getBaiduLocalEntity().getLatitude();
    }

    /**
     * The text must be JSON for EventBusForBaiduLocal, because getBaiduLocalBean parses this key
     * into that class.
     */
    public static void saveBaiduLocalBean(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "BAIDU_LOCAL_INFO", jsonStr);
    }

    public static void saveAvdListStr(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "avd_list", jsonStr);
    }

    public static String getAvdListStr(Context con) {
        return SharedPreferencesUtils.getString(con, "avd_list", "");
    }

    public static AvdListRes getAvdListBean(Context con) {
        AvdListRes result = null;
        try {
            // Null when parsing throws; the catch only prints the stack trace.
            result = GsonUtils.jsonStrToBean(getAvdListStr(con), AvdListRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return result;
    }

    public static List<AvdListRes.EntListDTO> getAvdListItems(Context con) {
        AvdListRes tempRes = getAvdListBean(con);
        // Null when no bean could be read; otherwise the entity list, which may itself be null.
        return tempRes != null ? tempRes.getEntList() : null;
    }

    public static void saveCategorySelect(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "category_list", jsonStr);
    }

    public static String getSelectCategoryStr(Context con) {
        return SharedPreferencesUtils.getString(con, "category_list", "");
    }

    public static CategorySelect getCategoryDataBean(Context con) {
        CategorySelect result = null;
        try {
            // Returns null on any parse exception, so callers must check before use.
            result = GsonUtils.jsonStrToBean(getSelectCategoryStr(con), CategorySelect.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return result;
    }

    public static void saveChoiseCityInfos(Context con, String jsonStr) {
        // Same key that getChoiseCityInfos reads.
        SharedPreferencesUtils.saveString(con, "addr_choise_city_info", jsonStr);
    }

    public static WorkTypeFilterBean getChoiseCityInfos(Context con) {
        WorkTypeFilterBean workTypeFilterBean = null;
        try {
            String jsonStrInfos = SharedPreferencesUtils.getString(con, "addr_choise_city_info", "");
            // A parse failure is caught and leaves the result null.
            workTypeFilterBean = GsonUtils.jsonStrToBean(jsonStrInfos, WorkTypeFilterBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return workTypeFilterBean;
    }

    public static void saveHistoryAddrs(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "history_addr_list", jsonStr);
    }

    public static HistoryAddr getHistoryAddrs(Context con) {
        HistoryAddr historyAddr = null;
        try {
            String jsonStrContainHistoryAddr = SharedPreferencesUtils.getString(con, "history_addr_list", "");
            historyAddr = GsonUtils.jsonStrToBean(jsonStrContainHistoryAddr, HistoryAddr.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other bean readers, a parse exception yields an empty HistoryAddr; a null
            // parse result is still returned as null.
            historyAddr = new HistoryAddr();
        } finally {
        }
        return historyAddr;
    }

    public static void saveSearchHistoryEnt(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "searchhistory", jsonStr);
    }

    public static HistoryEnt getSearchHistoryEnt(Context con) {
        HistoryEnt historyEnt = null;
        try {
            String jsonStrContainHistory = SharedPreferencesUtils.getString(con, "searchhistory", "");
            historyEnt = GsonUtils.jsonStrToBean(jsonStrContainHistory, HistoryEnt.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Same rule as getHistoryAddrs: an empty object on exception, while a null parse
            // result passes through.
            historyEnt = new HistoryEnt();
        } finally {
        }
        return historyEnt;
    }

    public static void saveSelectFilterItems(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "current_select_filter_item", jsonStr);
    }

    public static ArrayList<CurrentSelectFilter> getSelectFilterItems(Context con) {
        ArrayList<CurrentSelectFilter> filterItems = null;
        try {
            String jsonStrSelectFilterItems = SharedPreferencesUtils.getString(con, "current_select_filter_item", "");
            // The returned list is cast to ArrayList; any exception here, a failed cast included,
            // is caught and null returned.
            filterItems = (ArrayList<CurrentSelectFilter>) GsonUtils.jsonToList(jsonStrSelectFilterItems, CurrentSelectFilter.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return filterItems;
    }

    public static void saveSearchEntList(Context con, String jsonStr) {
        SharedPreferencesUtils.saveString(con, "searchlist_manu", jsonStr);
    }

    public static ArrayList<SearchListRes> getSearchEntList(Context con) {
        ArrayList<SearchListRes> searchEnts = null;
        try {
            String jsonStrContainSearchEnt = SharedPreferencesUtils.getString(con, "searchlist_manu", "");
            // Same null-on-failure rule as getSelectFilterItems.
            searchEnts = (ArrayList<SearchListRes>) GsonUtils.jsonToList(jsonStrContainSearchEnt, SearchListRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        }
        return searchEnts;
    }

    public static void saveZpAreaString(Context con, String value) {
        // Stored as given; getZpAreaString returns it raw, with no parsing.
        SharedPreferencesUtils.saveString(con, "area_list", value);
    }

    public static String getZpAreaString(Context con) {
        return SharedPreferencesUtils.getString(con, "area_list", "");
    }

}

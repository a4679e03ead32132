/*
 * Brings attention (follow) flags in server data in line with the override maps kept by the
 * AppStateHolder singleton. The primary map is used for FactoryHotEntity rows, single factory
 * checks and type-0 search results. The secondary map is used for intermediary rows, detail rows,
 * single intermediary checks and other search results. Each apply method walks its list in place.
 * For any entry whose id is a key in the map, it writes 1 for true or 0 for false; entries not in
 * the map keep their values. Nothing here writes to the maps themselves.
 */
package com.brideza.mydagong.mywork.util;

import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;

import java.util.List;
import java.util.Map;

public class AttentionUtil {

    /**
     * Writes the caller's flag, as 1 or 0, to every entry whose getSpId equals lcid; several
     * matching entries are all updated. AppStateHolder is not consulted, and a null or empty list
     * is left alone.
     */
    public static void setDetailAttention(List<IntermediaryInDetail> data, long lcid, boolean attention) {
        if (data == null || data.isEmpty()) {
            //do nothing
        } else {
            for (IntermediaryInDetail intermediaryInDetail : data) {
                if (intermediaryInDetail.getSpId() == lcid) {
                    intermediaryInDetail.setSpAttentionSts(attention ? 1 : 0);
                }
            }
        }
    }

    /**
     * 用 AppStateHolder 中记录的关注变化覆盖接口数据
     */
    public static void applyIntermediaryChanges(List<IntermediaryEntity> data) {
        // Returns early on a null or empty list, and again when the override map is empty, so the
        // loop only runs when there is something to apply.
        if (data == null || data.size() == 0) {
            return;
        } else {
            Map<Long, Boolean> value = AppStateHolder.getInstance().getSecondaryFlags();
            if (value.size() == 0) {
                return;
            }
            for (IntermediaryEntity intermediaryInDetail : data) {
                // Entries are matched by getLCID. Example: with a map of {42 → false}, an entry
                // with LCID 42 and hasPayedAttention 1 ends at 0, while an entry with LCID 43
                // keeps its value.
                final long spId = intermediaryInDetail.getLCID();
                if (value.containsKey(spId)) {
                    intermediaryInDetail.setHasPayedAttention(value.get(spId) ? 1 : 0);
                }
            }
        }
    }

    /**
     * Uses the same secondary map as applyIntermediaryChanges, keyed here by getSpId, so an
     * override recorded for one id shows in both list kinds.
     */
    public static void applyDetailChanges(List<IntermediaryInDetail> data) {
        if (data == null || data.size() == 0) {
            return;
        } else {
            Map<Long, Boolean> value = AppStateHolder.getInstance().getSecondaryFlags();
            if (value.size() == 0) {
                return;
            }
            for (IntermediaryInDetail intermediaryInDetail : data) {
                final long spId = intermediaryInDetail.getSpId();
                if (value.containsKey(spId)) {
                    intermediaryInDetail.setSpAttentionSts(value.get(spId) ? 1 : 0);
                }
            }
        }
    }

    public static void applyFactoryChanges(List<FactoryHotEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        } else {
            // Factory rows read the primary map and are matched by getHotPushStdEntID, writing the
            // result to setStdEntAttSts.
            Map<Long, Boolean> value = AppStateHolder.getInstance().getPrimaryFlags();
            if (value.size() == 0) {
                return;
            }
            for (FactoryHotEntity intermediaryInDetail : data) {
                final long spId = intermediaryInDetail.getHotPushStdEntID();
                if (value.containsKey(spId)) {
                    intermediaryInDetail.setStdEntAttSts(value.get(spId) ? 1 : 0);
                }
            }
        }
    }


    /**
     * Returns the recorded override for st when there is one, otherwise entAttSts; an st of 0
     * skips the lookup. Example: with {7 → true}, (7, false) gives true, (8, false) gives false
     * and (0, false) gives false.
     */
    public static boolean getFactoryAttention(long st, boolean entAttSts){
        Map<Long, Boolean> value = AppStateHolder.getInstance().getPrimaryFlags();
        if (st==0||value.size() == 0) {
            return entAttSts;
        }else {
            if (value.containsKey(st)) {
                return value.get(st);
            }else {
                return entAttSts;
            }
        }
    }

    /**
     * Same lookup as getFactoryAttention against the secondary map. An st of 0 or an empty map
     * returns spAttSts unchanged.
     */
    public static boolean getIntermediaryAttention(long st, boolean spAttSts){
        Map<Long, Boolean> value = AppStateHolder.getInstance().getSecondaryFlags();
        if (st==0||value.size() == 0) {
            return spAttSts;
        }else {
            if (value.containsKey(st)) {
                return value.get(st);
            }else {
                return spAttSts;
            }
        }
    }

    public static void applySearchChanges(List<SearchResultEntity> data) {
        // Both maps are read before the list is checked. The method returns only when the list is
        // null or empty or both maps are empty, so one empty map still lets entries of the other
        // kind be updated.
        Map<Long, Boolean> factoryData = AppStateHolder.getInstance().getPrimaryFlags();
        Map<Long, Boolean> intermediaryData = AppStateHolder.getInstance().getSecondaryFlags();
        if (data == null || data.size() == 0 || (factoryData.size()==0&&intermediaryData.size()==0)) {
            return;
        } else {
            for (SearchResultEntity searchResultEntity : data) {
                // Type 0 is matched by the enterprise info's eId against the primary map. Every
                // other type is matched by the labor info's LCID against the secondary map.
                if (searchResultEntity.getType()==0){
                    long eId = searchResultEntity.getEnterpriseInfo().geteId();
                    if (factoryData.containsKey(eId)) {
                        searchResultEntity.getEnterpriseInfo().setHasPayedAttention(factoryData.get(eId) ? 1 : 0);
                    }
                }else {
                    long lcID = searchResultEntity.getLaborInfo().getLCID();
                    if (intermediaryData.containsKey(lcID)) {
                        searchResultEntity.getLaborInfo().setHasPayedAttention(intermediaryData.get(lcID) ? 1 : 0);
                    }
                }

            }
        }
    }
}

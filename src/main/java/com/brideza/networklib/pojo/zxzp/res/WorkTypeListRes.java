/*
 * Response model for a two-level list of work types: each industry record carries its id, its name
 * and a list of professional entries. Lombok generates accessors, equals/hashCode, toString and
 * the no-argument and all-field constructors, so Gson can create empty instances and fill fields
 * by reflection. Only the outer list has an explicit JSON name. The snake_case fields are matched
 * under their own names. The extra hand-written constructors build partial entries in code; any
 * field they skip stays null, 0 or false.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WorkTypeListRes {

    @SerializedName("RecordList")
    private List<RecordListDTO> recordList;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RecordListDTO {

        private int industry_id;
        private String industry_name;
        private List<ProfessionalsDTO> professionals;

        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ProfessionalsDTO {
            private int professional_id;
            private String professional_name;
            private String created_tm;
            private String created_by;
            private String updated_by;
            private String updated_tm;
            private int is_deleted;
            private boolean selected;
            private String tips;

            /**
             * Builds a bare entry, e.g. for a locally made choice; the audit fields and tips stay
             * null and is_deleted stays 0.
             */
            public ProfessionalsDTO(int professional_id, String professional_name, boolean selected){
                this.professional_id = professional_id;
                this.professional_name = professional_name;
                this.selected = selected;
            }

            public ProfessionalsDTO(int professional_id, String professional_name,String tips, boolean selected){
                this.professional_id = professional_id;
                this.professional_name = professional_name;
                this.tips = tips;
                this.selected = selected;
            }
        }

        /**
         * Builds an industry header with no professionals; the list stays null until set.
         */
        public RecordListDTO(int industry_id, String industry_name){
            this.industry_id = industry_id;
            this.industry_name = industry_name;
        }
    }
}

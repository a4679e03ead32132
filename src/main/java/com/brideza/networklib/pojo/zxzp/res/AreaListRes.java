/*
 * Models an area hierarchy deserialized by Gson, running from one root record through city,
 * district and street nodes down to community nodes whose children are plain strings; Lombok @Data
 * supplies the accessors.
 */
package com.brideza.networklib.pojo.zxzp.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Area tree response. Every level carries i (id), l (label) and c (children).
 */
@Data
public class AreaListRes {

    @SerializedName("Id")
    private int id;
    /**
     * RecordList maps to a single root object, not an array.
     */
    @SerializedName("RecordList")
    private RecordListDTO recordList;

    @Data
    public static class RecordListDTO {
        private int i;
        private String l;
        private List<CityDTO> c;

        @Data
        public static class CityDTO {
            private int i;
            private String l;
            private List<DistrictDTO> c;

            @Data
            public static class DistrictDTO {
                private int i;
                private String l;
                private List<StreetDTO> c;

                @Data
                public static class StreetDTO {
                    private int i;
                    private String l;
                    private List<CommunityDTO> c;

                    @Data
                    public static class CommunityDTO {
                        private int i;
                        private String l;
                        // Leaf level: children are plain names
                        private List<String> c;
                    }
                }
            }
        }
    }
}

/*
 * Models a Gson-parsed area record: an "Id" number plus one "RecordList" object. Under it, each
 * level holds a number i, a label l and a child list c, nested four classes deep until the
 * innermost c is a list of plain strings. Lombok @Data supplies accessors, equals, hashCode and
 * toString for every class.
 */
package com.brideza.mydagong.mywork.home.work.pickerview.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@SuppressWarnings("all")
@Data
public class AreaListBean {

    @Data
    public static class RecordListDTO implements IPickerViewData {
        private int i;
        private String l;
        private List<CDTO1> c;

        /**
         * Only the top level implements IPickerViewData, so the picker shows its label l.
         */
        @Override
        public String getPickerViewText() {
            return l;
        }


        @Data
        public static class CDTO1 {
            private int i;
            private String l;
            private List<CDTO2> c;

            @Data
            public static class CDTO2 {
                private int i;
                private String l;
                private List<CDTO3> c;

                @Data
                public static class CDTO3 {
                    private int i;
                    private String l;
                    private List<CDTO4> c;


                    @Data
                    public static class CDTO4 {
                        private int i;
                        private String l;
                        private List<String> c;

                    }
                }
            }
        }
    }

    @SerializedName("Id")
    private int id;
    @SerializedName("RecordList")
    private RecordListDTO recordList;

}

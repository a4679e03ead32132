/*
 * Holds a three-level code/name tree: a top-level int code and a list of DataBean nodes, each with
 * ChildsBeanX children that each hold ChildsBean leaves. Lombok supplies the accessors,
 * equals/hashCode, toString and both constructors at every level.
 */
package com.brideza.networklib.pojo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data           //自动创建get+set() toString() equals() 和hashCode() 方法
@NoArgsConstructor
@AllArgsConstructor
public class CityBean {

    private int code;
    private List<DataBean> data;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DataBean {

        /**
         * Node codes are strings, unlike the int code at the top.
         */
        private String code;
        private String name;
        private List<ChildsBeanX> childs;

        @NoArgsConstructor
        @AllArgsConstructor
        @Data
        public static class ChildsBeanX {

            private String code;
            private String name;
            private List<ChildsBean> childs;

            @NoArgsConstructor
            @AllArgsConstructor
            @Data
            public static class ChildsBean {

                /**
                 * The leaf level has no childs list, so the tree ends at three levels.
                 */
                private String code;
                private String name;
            }
        }
    }
}

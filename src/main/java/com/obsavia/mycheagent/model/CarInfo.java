/*
 * Maps a car list reply: data.response holds a status, its own msg and a list of ResultBean
 * entries with id, logo, initial, name, parentid and depth strings. Each level's toString embeds
 * the next, and the list prints each element, so printing the root shows every entry.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

public class CarInfo extends BaseResponseInfo {

    public DataBean data;

    @Override
    public String toString() {
        return "CarInfo{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        public ResponseBean response;

        @Override
        public String toString() {
            return "DataBean{" +
                    "response=" + response +
                    '}';
        }

        public static class ResponseBean {

            public String status;
            /**
             * Separate from the msg inherited by the outer reply; the two can carry different
             * text.
             */
            public String msg;
            /**
             * Null when the key is absent; an empty JSON array gives an empty list instead.
             */
            public List<ResultBean> result;

            @Override
            public String toString() {
                return "ResponseBean{" +
                        "status='" + status + '\'' +
                        ", msg='" + msg + '\'' +
                        ", result=" + result +
                        '}';
            }

            public static class ResultBean {

                public String id;
                public String logo;
                public String initial;
                public String name;
                /**
                 * parentid and depth stay strings, so any tree built from them must parse them or
                 * compare them as text.
                 */
                public String parentid;
                public String depth;

                @Override
                public String toString() {
                    return "ResultBean{" +
                            "id='" + id + '\'' +
                            ", logo='" + logo + '\'' +
                            ", initial='" + initial + '\'' +
                            ", name='" + name + '\'' +
                            ", parentid='" + parentid + '\'' +
                            ", depth='" + depth + '\'' +
                            '}';
                }
            }
        }
    }
}

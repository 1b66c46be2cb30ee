/*
 * Maps a reply whose data.response carries appNo and appSerialNo. Each level's toString embeds the
 * next one's, so logging the root prints the whole chain down to both numbers.
 */
package com.obsavia.mycheagent.model;

public class AppNoInfo extends BaseResponseInfo {

    public DataBean data;

    @Override
    public String toString() {
        return "AppNoInfo{" +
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

            public String appNo;
            public String appSerialNo;

            /**
             * Both values are quoted, so an empty string shows as '' and a missing one as 'null'.
             */
            @Override
            public String toString() {
                return "ResponseBean{" +
                        "appNo='" + appNo + '\'' +
                        ", appSerialNo='" + appSerialNo + '\'' +
                        '}';
            }
        }
    }
}

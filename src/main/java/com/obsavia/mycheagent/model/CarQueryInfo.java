/*
 * Maps a reply whose data.response is a list of saved car entries, each naming a brand, series and
 * style by id and name, with a logo, a yn string and two long timestamps. Each entry also has an
 * isCheck flag that toString leaves out.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

public class CarQueryInfo extends BaseResponseInfo {

    public DataBean data;

    @Override
    public String toString() {
        return "CarQueryInfo{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Unlike the other replies here, response is a JSON array rather than an object; an empty
         * array gives an empty list.
         */
        public List<ResponseBean> response;


        @Override
        public String toString() {
            return "DataBean{" +
                    "response=" + response +
                    '}';
        }

        public static class ResponseBean {
            public int id;
            public String agentId;
            public String brandId;
            public String brandName;
            public String seriesId;
            public String seriesName;
            public String styleId;
            public String styleName;
            public String brandLogo;


            public String yn;
            public long createTime;
            public long updateTime;
            /**
             * False when the JSON lacks it; toString omits it, so logs never show its value.
             */
            public boolean isCheck;

            @Override
            public String toString() {
                return "ResponseBean{" +
                        "id=" + id +
                        ", agentId='" + agentId + '\'' +
                        ", brandId='" + brandId + '\'' +
                        ", brandName='" + brandName + '\'' +
                        ", seriesId='" + seriesId + '\'' +
                        ", seriesName='" + seriesName + '\'' +
                        ", styleId='" + styleId + '\'' +
                        ", styleName='" + styleName + '\'' +
                        ", brandLogo='" + brandLogo + '\'' +
                        ", yn='" + yn + '\'' +
                        ", createTime=" + createTime +
                        ", updateTime=" + updateTime +
                        '}';
            }
        }
    }
}

/*
 * Maps a region tree reply: data.response is the root node, and at each level the JSON sub array
 * fills a renamed child list, first pro, then city, then zoom. Unlike CityInfo, cityLevel, id and
 * isEventCity are ints here, so a non-numeric value for them in the JSON makes parsing fail.
 */
package com.obsavia.mycheagent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCityInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {

            public String cityCode;
            public int cityLevel;
            public String cityName;
            public String cityParent;
            public int id;
            public int isEventCity;

            /**
             * SerializedName maps the JSON key sub onto pro; the same key fills city and zoom one
             * level further down each time.
             */
            @SerializedName(value = "sub")
            public List<ProBean> pro;

            public static class ProBean {
                public String cityCode;
                public int cityLevel;
                public String cityName;
                public String cityParent;
                public int id;
                public int isEventCity;
                @SerializedName(value = "sub")
                public List<CityBean> city;

                public static class CityBean {

                    public String cityCode;
                    public int cityLevel;
                    public String cityName;
                    public String cityParent;
                    public int id;
                    public int isEventCity;
                    @SerializedName(value = "sub")
                    public List<ZoomBean> zoom;

                    public static class ZoomBean {
                        public String cityCode;
                        public int cityLevel;
                        public String cityName;
                        public String cityParent;
                        public int id;
                        public int isEventCity;
                        /**
                         * The deepest level keeps sub as an untyped list, so any children below it
                         * come through as Gson's generic maps and lists, not beans.
                         */
                        public List<?> sub;
                    }
                }
            }
        }
    }
}

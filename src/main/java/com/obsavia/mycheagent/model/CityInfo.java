package com.obsavia.mycheagent.model;

import java.util.List;

/**
 * City tree response with four nested levels: root, province, city, zone. Each level keeps its
 * children in sub.
 */
public class CityInfo extends BaseResponseInfo {

    /**
     * These declarations use the names code and msg, the same as fields inherited from
     * BaseResponseInfo. Here code is a String rather than an int. They are transient, so Gson
     * fills the inherited fields and does not meet two JSON fields of one name.
     */
    public transient String code;
    public ResponseData data;
    public transient String msg;

    /**
     * The nested classes are not static, so they are bound to an enclosing instance.
     */
    public class ResponseData {
        public ResponseBean response;

        public class ResponseBean {

            public String cityCode;
            public String cityLevel;
            public String cityName;
            public String cityParent;
            public String id;
            public String isEventCity;
            public List<ProvinceBean> sub;
        }

        public class ProvinceBean {

            public String cityCode;
            public String cityLevel;
            public String cityName;
            public String cityParent;
            public String id;
            public String isEventCity;
            public List<CityBean> sub;
        }

        public class CityBean {

            public String cityCode;
            public String cityLevel;
            public String cityName;
            public String cityParent;
            public String id;
            public String isEventCity;
            public List<ZoonBean> sub;
        }

        /**
         * ZoonBean refers to itself through sub. This lets any deeper levels nest without a new
         * class.
         */
        public class ZoonBean {

            public String cityCode;
            public String cityLevel;
            public String cityName;
            public String cityParent;
            public String id;
            public String isEventCity;
            public List<ZoonBean> sub;
        }
    }
}

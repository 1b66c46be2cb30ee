/*
 * Maps a car series reply: data.response holds status, msg and a nested object read from the JSON
 * key data into responseData, which lists series, each with its own style list. Series and style
 * entries implement Serializable, so they can be written out apart from the reply. Each level's
 * toString embeds the next, so printing the root shows the whole tree.
 */
package com.obsavia.mycheagent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarListInfo extends BaseResponseInfo {

    public DataBean data;

    @Override
    public String toString() {
        return "CarListInfo{" +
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
             * The JSON key data is bound to responseData here; without the annotation Gson would
             * look for a key named responseData and leave this field null.
             */
            @SerializedName(value = "data")
            public ResponseData responseData;
            public String msg;

            public static class ResponseData {

                public List<CarSeriesListBean> carSeriesList;

                @Override
                public String toString() {
                    return "ResponseData{" +
                            "carSeriesList=" + carSeriesList +
                            '}';
                }

                /**
                 * Serializable so a single series can be stored or passed on by itself, and its
                 * style entries implement Serializable as well.
                 */
                public static class CarSeriesListBean implements Serializable {

                    public String id;
                    public String name;
                    public List<CarStyleListBean> carStyleList;

                    @Override
                    public String toString() {
                        return "CarSeriesListBean{" +
                                "id='" + id + '\'' +
                                ", name='" + name + '\'' +
                                ", carStyleList=" + carStyleList +
                                '}';
                    }

                    public static class CarStyleListBean implements Serializable {

                        public String id;
                        public String name;

                        @Override
                        public String toString() {
                            return "CarStyleListBean{" +
                                    "id='" + id + '\'' +
                                    ", name='" + name + '\'' +
                                    '}';
                        }
                    }
                }
            }

            @Override
            public String toString() {
                return "ResponseBean{" +
                        "status='" + status + '\'' +
                        ", responseData=" + responseData +
                        ", msg='" + msg + '\'' +
                        '}';
            }
        }
    }
}

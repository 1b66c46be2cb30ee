/*
 * Response model with nested levels: data, then response, then a list of outlet rows, each holding
 * a name and a number. Every level is a public field with a matching getter, so readers walk data,
 * response and retList in turn.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

/**
 * Service outlets (网点). The response part is stored as JSON by AppPreferences.
 */
public class ServiceLactionBean extends BaseResponseInfo {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {
            public List<RetListBean> retList;

            public List<RetListBean> getRetList() {
                return retList;
            }

            /**
             * One outlet row holding the display name and its serviceNo.
             */
            public static class RetListBean {
                public String serviceName;
                public String serviceNo;

                public String getServiceName() {
                    return serviceName;
                }

                public String getServiceNo() {
                    return serviceNo;
                }
            }
        }
    }
}

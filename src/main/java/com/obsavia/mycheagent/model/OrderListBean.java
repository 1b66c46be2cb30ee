/*
 * Response model for a paged list of applications: data.response carries the page number and one
 * ListBean per application, with vehicle model, node, status and both the previous and current
 * dealer.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

public class OrderListBean extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {

            /**
             * Page index is an int, unlike every field of the entries, which are Strings.
             */
            public int pageNum;
            public List<ListBean> list;

            public static class ListBean {

                public String vehicleModel;
                public String appNo;
                public String appName;
                public String appNode;
                public String appStatus;
                public String preDealerId;
                public String preDealerName;
                public String dealerId;
                public String dealerName;
                public String invalidFlag;

            }
        }
    }
}

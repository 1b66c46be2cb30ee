/*
 * Maps a reply listing customers, each with custName, custIdNo and an unRead boolean that is false
 * when its key is missing.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

public class MsgListCustomerInfo extends BaseResponseInfo {
    public DataBean data;

    public static class DataBean {
        public ResponseBean response;

        public static class ResponseBean {
            public List<CustomersBean> customers;

            public static class CustomersBean {
                public String custName;
                public String custIdNo;
                public boolean unRead;
            }
        }
    }
}

/*
 * Maps a reply whose data.response.retlist holds entries of a term and a loanBalance, both
 * strings; the list length is whatever the server sends.
 */
package com.obsavia.mycheagent.model;

import java.util.List;

public class FourMonthFeedInfo extends BaseResponseInfo {

    public DataBean data;

    public class DataBean {

        public ResponseBean response;

        public class ResponseBean {
            public List<FeedBean> retlist;

            public class FeedBean {

                public String term;
                public String loanBalance;
            }
        }
    }
}

/*
 * Maps a reply whose data.response carries two string totals, totalyifan and totaldaifan, beside
 * the inherited status fields.
 */
package com.obsavia.mycheagent.model;

public class AgentFeedMoneyInFo extends BaseResponseInfo {

    public DataBean data;

    public class DataBean {

        public ResponseBean response;

        public class ResponseBean {

            public String totalyifan;
            public String totaldaifan;
        }
    }
}

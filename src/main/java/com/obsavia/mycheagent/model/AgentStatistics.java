package com.obsavia.mycheagent.model;

/**
 * Number of agents of a dealer company.
 */
public class AgentStatistics extends BaseResponseInfo {
    /**
     * The count is nested as data.response.count, and each level can be null until it is filled.
     */
    public DataBean data;

    public static class DataBean {
        public ResponseBean response;

        public static class ResponseBean {
            /**
             * A String, because it goes straight to TextView.setText.
             */
            public String count;
        }
    }
}

/*
 * Response model giving, under data.response, the next performance level and the business still
 * needed to reach it, both as Strings.
 */
package com.obsavia.mycheagent.model;

/**
 * @describe 业绩升级信息模型
 */
public class PerformanceLevelInfo extends BaseResponseInfo {

    public DataBean data;

    public class DataBean {

        public ResponseBean response;

        public class ResponseBean {
            public String nextLevel; //升级等级
            public String diffBalance; //升级还差业绩
        }
    }
}

/*
 * Response model extending BaseResponseInfo. Its payload sits two levels down, at data.response,
 * so readers must step through data and response to reach fields such as businessName,
 * companyPhone or agentId.
 */
package com.obsavia.mycheagent.login.bean;

import com.obsavia.mycheagent.model.BaseResponseInfo;

public class CheckPhoneInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {
            public String companyIdno;
            public String farenPhone;
            public String businessName;
            public String companyPhone;
            public String farenId;
            public String farenIdno;
            public String name;
            public String farenName;
            public String agentId;
        }
    }


}

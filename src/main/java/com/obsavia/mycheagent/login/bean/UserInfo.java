/*
 * User profile response model. Its data holds flat strings such as userId, farenId, userType and
 * companyName, and CommonOrderActivity reads them through app.getUserInfo() to build its order
 * queries.
 */
package com.obsavia.mycheagent.login.bean;

import com.obsavia.mycheagent.model.BaseResponseInfo;

public class UserInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {
        public String userId;
        public String area;
        public String farenId;
        public String serviceId;
        public String commissionType;
        public String name;
        public String username;
        public String userType;
        public String companyName;
        public String idNo;
    }

}

/*
 * Verification code response model whose data.response holds a telephone number and a token
 * string.
 */
package com.obsavia.mycheagent.login.bean;

import com.obsavia.mycheagent.model.BaseResponseInfo;

public class VerifyCodeInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {
            public String telephone;
            public String token;
        }
    }

}

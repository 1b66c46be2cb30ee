/*
 * Image upload response model. The stored file's fileId and a status string are read from
 * data.response.
 */
package com.obsavia.mycheagent.login.bean;

import com.obsavia.mycheagent.model.BaseResponseInfo;

public class UploadImageInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {
            public String fileId;
            public String status;
        }
    }
}

/*
 * Response model for an image upload, where data.response.id holds the identifier the server
 * returns for the upload.
 */
package com.obsavia.mycheagent.model;

/**
 * @describe 图片上传信息模型
 */

public class UploadImgInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {
            public String id;
        }
    }
}

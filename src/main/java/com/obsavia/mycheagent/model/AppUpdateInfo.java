/*
 * Maps an update check reply whose data.response gives a version string and an updateFlag string,
 * neither parsed nor compared here.
 */
package com.obsavia.mycheagent.model;

public class AppUpdateInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public ResponseBean response;

        public static class ResponseBean {

            public String version;
            public String updateFlag;
        }
    }
}

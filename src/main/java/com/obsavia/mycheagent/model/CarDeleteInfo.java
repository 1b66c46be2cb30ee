/*
 * Maps a delete reply whose data.response is a bare boolean, false when absent.
 */
package com.obsavia.mycheagent.model;

public class CarDeleteInfo extends BaseResponseInfo {

    public DataBean data;

    public static class DataBean {

        public boolean response;
    }
}

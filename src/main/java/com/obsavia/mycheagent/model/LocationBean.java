package com.obsavia.mycheagent.model;

/**
 * 用来装定位之后的经纬度和地址
 */
public class LocationBean {
    //经度
    public double longitude;
    //纬度
    public double latitude;
    //详细地址
    public String address;
    //地址的级别:省
    public String province;
    //市
    public String city;
    //区县
    public String district;
}

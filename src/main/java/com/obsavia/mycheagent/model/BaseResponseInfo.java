/*
 * Status fields msg, code and showMsg that the reply models here extend.
 */
package com.obsavia.mycheagent.model;

public class BaseResponseInfo {
    public String msg;
    public int code;
    public String showMsg;
}

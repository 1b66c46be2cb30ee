/*
 * Plain Serializable holder of one order's strings; it does not extend BaseResponseInfo, and
 * nothing here parses or checks the values.
 */
package com.obsavia.mycheagent.model;

import java.io.Serializable;

public class OrderBean implements Serializable {
    public String appNo; // 贷款单号
    public String agent; // 当前经办人名称
    public String lastAgent; // 上一经办人（即申请件提交人）
    public String state;  //待补件资料核査,待核查
    public String subState;// 征信提交风控申请中,实际贷款申请中
    public String   customer;//客户名称
    public String addr; //首付地址
}

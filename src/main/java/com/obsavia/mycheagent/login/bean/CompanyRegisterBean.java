/*
 * Serializable holder of registration form values, including the chosen serviceNo and the ids of
 * three uploaded images, so it can be put into an Intent or Bundle.
 */
package com.obsavia.mycheagent.login.bean;

import java.io.Serializable;

public class CompanyRegisterBean implements Serializable {


    public String businessName;
    public String farenName;
    public String farenIdno;
    public String farenPhone;
    public String passWord;
    public String serviceNo;
    public String businessLicenceImgId;
    public String deptnoImgId;
    public String certificateImgId;


}

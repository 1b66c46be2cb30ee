/*
 * Login response model that adds a token string to the BaseResponseInfo fields.
 */
package com.obsavia.mycheagent.login.bean;

import com.obsavia.mycheagent.model.BaseResponseInfo;

public class LoginInfo extends BaseResponseInfo {

    public String token;

}

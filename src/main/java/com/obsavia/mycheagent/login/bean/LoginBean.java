/*
 * Plain holder of login request fields: user credentials plus client id, secret, grant type and
 * scope.
 */
package com.obsavia.mycheagent.login.bean;

public class LoginBean {

    public String password;
    public String client_secret;
    public String grant_type;
    public String client_id;
    public String username;
    public String scope;
}

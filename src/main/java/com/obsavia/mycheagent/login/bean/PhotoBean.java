/*
 * Serializable path-and-name pair for a photo. The no-argument constructor leaves both fields
 * null.
 */
package com.obsavia.mycheagent.login.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {

    public String path;
    public String name;

    public PhotoBean(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public PhotoBean() {
    }

}

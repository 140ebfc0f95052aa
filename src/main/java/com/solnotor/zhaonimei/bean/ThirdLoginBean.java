/*
 * Read-only token and openid pair with no setters, filled by reflection from JSON fields of the
 * same names.
 */
package com.solnotor.zhaonimei.bean;

/**
 * WeChat's access_token answer, passed on to /user/oauth.
 */
public class ThirdLoginBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

/*
 * User record from the login answer, also kept on the device by Java serialization, so the nested
 * info class is Serializable too; uhex has no setter and comes from the answer.
 */
package com.solnotor.zhaonimei.bean;

import java.io.Serializable;

/**
 * The stored user (PreferenceHelper keeps it by Java serialization) and the /user/oauth answer.
 */
public class UserBean implements Serializable {
    /**
     * Fixed so a stored copy still reads back after a field is added, the new field as null;
     * renaming a field loses its stored value, and changing a field's type makes reading fail.
     */
    private static final long serialVersionUID = 1L;
    private String user_id;
    private String uhex;
    private UserInfoBean user_info;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUhex() {
        return uhex;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String head_img;
        private String nickname;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}

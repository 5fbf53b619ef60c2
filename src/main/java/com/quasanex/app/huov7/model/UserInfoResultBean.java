/*
 * Holds user details as read-only fields: nickname and mobile as strings, and three int counts,
 * collect, solt and bought, each 0 unless set.
 */
package com.quasanex.app.huov7.model;

public class UserInfoResultBean {
    private String nickname;
    private String mobile;
    private int collect;
    private int solt;
    private int bought;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getCollect() {
        return collect;
    }

    public int getSolt() {
        return solt;
    }

    public int getBought() {
        return bought;
    }
}

/*
 * All three methods go through one SP string key, login_token. A missing key reads as empty, and
 * isLogin is true for any non-empty saved token.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.liang530.log.SP;

/**
 * The login token, kept in SP; signed in while one is saved.
 */
public class AppLoginControl {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return SP.getString("login_token", "");
    }

    public static void saveToken(String token) {
        SP.putString("login_token", token);
    }
}

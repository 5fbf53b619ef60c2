package com.game.sdk.http;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.util.AppLoginControl;

/**
 * Stand-in for the game SDK's request builder: the body goes as field data beside the login
 * token. The stand-in protocol is plain, so nothing is encrypted and there is no key.
 */
public class HttpParamsBuild {
    private final HttpParams httpParams = new HttpParams();

    public HttpParamsBuild(String json) {
        httpParams.put("data", json);
        httpParams.put("user_token", AppLoginControl.getToken());
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    public String getAuthkey() {
        return "";
    }
}

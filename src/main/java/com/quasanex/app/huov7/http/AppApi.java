/*
 * Builds request parts for one server: getUrl puts the api_base_url string resource before a path,
 * and getCommonHttpParams starts a parameter set that holds only the saved login token, as
 * user_token.
 */
package com.quasanex.app.huov7.http;

import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.AppLoginControl;

public class AppApi {

    public static String getUrl(String path) {
        return BaseApplication.getInstance().getString(R.string.api_base_url) + path;
    }

    public static HttpParams getCommonHttpParams(String path) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_token", AppLoginControl.getToken());
        return httpParams;
    }
}

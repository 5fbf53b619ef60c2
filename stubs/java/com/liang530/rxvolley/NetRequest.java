package com.liang530.rxvolley;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

/**
 * Stand-in for the liang530 base library's request builder: hands the form on to RxVolley.
 */
public class NetRequest {
    private HttpParams params;

    public static NetRequest request(Object owner) {
        return new NetRequest();
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public void post(String url, HttpCallback callback) {
        RxVolley.post(url, params, callback);
    }

    public void send(String url, HttpCallback callback) {
        post(url, callback);
    }
}

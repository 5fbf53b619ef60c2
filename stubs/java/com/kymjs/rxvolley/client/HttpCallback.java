package com.kymjs.rxvolley.client;

/**
 * Stand-in for RxVolley's callback: the answer's body, or why there was none.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(String t);

    public abstract void onFailure(int errorNo, String strMsg);
}

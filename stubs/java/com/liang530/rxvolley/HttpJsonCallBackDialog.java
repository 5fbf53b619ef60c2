package com.liang530.rxvolley;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for the liang530 base library's JSON callback: the whole answer into T, the subclass's
 * type argument; a code other than 200 goes to onResultError, no answer to onFailure.
 */
public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {

    @Override
    public void onSuccess(String t) {
        JsonObject answer = JsonParser.parseString(t).getAsJsonObject();
        int code = answer.get("code").getAsInt();
        if (code == 200) {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            onDataSuccess(GsonUtil.getGson().<T>fromJson(t, type.getActualTypeArguments()[0]));
        } else {
            onResultError(code, answer.get("msg").getAsString(), t);
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(errorNo, strMsg, null);
    }

    public abstract void onDataSuccess(T data);

    public void onResultError(int errno, String strMsg, String rawjson) {
    }

    public void onFailure(int errno, String strMsg, String rawjson) {
    }
}

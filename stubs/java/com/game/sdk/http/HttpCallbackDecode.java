package com.game.sdk.http;

import android.content.Context;
import android.widget.Toast;

import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for the game SDK's decoding callback: reads the envelope {code, msg, data} and hands
 * data on as T, the subclass's type argument. An error answer or none goes to onFailure(code, msg),
 * shown as a toast when setShowTs(true). No loading dialog is shown.
 */
public abstract class HttpCallbackDecode<T> extends HttpCallback {
    private final Context context;
    private boolean showTs;

    public HttpCallbackDecode(Context context, String authkey) {
        this.context = context;
    }

    @Override
    public void onSuccess(String t) {
        JsonObject answer = JsonParser.parseString(t).getAsJsonObject();
        String code = answer.get("code").getAsString();
        String msg = answer.get("msg").getAsString();
        if ("200".equals(code)) {
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            onDataSuccess(GsonUtil.getGson().<T>fromJson(answer.get("data"), type.getActualTypeArguments()[0]), code, msg);
        } else {
            fail(code, msg);
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        fail(String.valueOf(errorNo), strMsg);
    }

    private void fail(String code, String msg) {
        if (showTs) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        onFailure(code, msg);
    }

    public void onDataSuccess(T data, String code, String msg) {
        onDataSuccess(data);
    }

    public abstract void onDataSuccess(T data);

    public void onFailure(String code, String msg) {
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public void setShowLoading(boolean showLoading) {
    }

    public void setLoadingCancel(boolean loadingCancel) {
    }
}

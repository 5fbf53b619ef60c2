/*
 * Unlike RxVolley's request queue, each call starts its own thread and connection; any
 * IOException, HTTP error statuses included, gives onFailure -1.
 */
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for RxVolley (not served): POSTs the form on a background thread and answers on the
 * main thread.
 */
public class RxVolley {

    public static void post(final String url, final HttpParams params, final HttpCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(params.toString().getBytes(StandardCharsets.UTF_8));
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                mainHandler.post(() -> callback.onSuccess(body));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onFailure(-1, e.toString()));
            }
        }).start();
    }
}

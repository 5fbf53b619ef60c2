/*
 * Unlike RxVolley's HttpParams, this keeps no headers or files, only URL-encoded fields joined by
 * &.
 */
package com.kymjs.rxvolley.client;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for RxVolley's HttpParams: form fields, URL-encoded by toString().
 */
public class HttpParams {
    private final StringBuilder form = new StringBuilder();

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return form.toString();
    }
}

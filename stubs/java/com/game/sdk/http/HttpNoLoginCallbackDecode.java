package com.game.sdk.http;

import android.content.Context;

/**
 * Stand-in for the game SDK's decode that does not ask to sign in on 1002; the stand-in
 * HttpCallbackDecode never asks either.
 */
public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
    }
}

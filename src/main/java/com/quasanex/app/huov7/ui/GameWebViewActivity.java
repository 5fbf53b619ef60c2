/*
 * Opens the web page screen with the title and url extras that WebViewActivity reads, plus an int
 * extra named type.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

/**
 * An H5 game's page.
 */
public class GameWebViewActivity extends WebViewActivity {

    public static void start(Context context, String title, String url, int type) {
        context.startActivity(new Intent(context, GameWebViewActivity.class)
                .putExtra("title", title).putExtra("url", url).putExtra("type", type));
    }
}

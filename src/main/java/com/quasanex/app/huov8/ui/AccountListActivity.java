/*
 * Launches with three string extras: type, title and gameId. onCreate reads only title, for the
 * window title, and sets no content view.
 */
package com.quasanex.app.huov8.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AccountListActivity extends Activity {

    public static void start(Context context, String type, String title, String gameId) {
        context.startActivity(new Intent(context, AccountListActivity.class)
                .putExtra("type", type).putExtra("title", title).putExtra("gameId", gameId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}

/*
 * Launches this screen from any given Context with one string extra named type.
 */
package com.quasanex.app.huov8.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SearchGameActivity extends Activity {

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, SearchGameActivity.class).putExtra("type", type));
    }
}

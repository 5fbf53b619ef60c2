/*
 * Launches this screen from any given Context with a single int extra named type.
 */
package com.quasanex.app.huov8.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MySaleOutActivity extends Activity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MySaleOutActivity.class).putExtra("type", type));
    }
}

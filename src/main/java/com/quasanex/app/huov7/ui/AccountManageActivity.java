/*
 * Launches this screen from any given Context with a plain Intent that carries no extras.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AccountManageActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }
}

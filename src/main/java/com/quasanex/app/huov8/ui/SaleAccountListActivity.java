/*
 * Starts this screen from any given Context; the Intent names only the class.
 */
package com.quasanex.app.huov8.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SaleAccountListActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SaleAccountListActivity.class));
    }
}

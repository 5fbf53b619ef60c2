package com.liang530.utils;

import android.content.Context;

/**
 * Stand-in for the liang530 base library's device helpers.
 */
public class BaseAppUtil {

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

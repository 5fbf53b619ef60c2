package com.liang530.application;

import android.app.Application;

import com.liang530.log.SP;

/**
 * Stand-in for the liang530 base library's Application: keeps the instance and opens the
 * preferences.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SP.init(this);
    }
}

package com.meldavan.guanggaolanjieweishi;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import app.prefs.AppPrefs;
import app.utils.StringUtils;

public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * The application context.
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Runs once the user has agreed to the privacy terms: stores the device uuid sent with
     * requests, when none is stored yet.
     */
    public void init() {
        SharedPreferences preferences = AppPrefs.getInstance().preferences;
        if (TextUtils.isEmpty(preferences.getString("UUID_STR", ""))) {
            StringUtils.putString(preferences, "UUID_STR", new StringBuilder("bn_").append(UUID.randomUUID().toString()).toString());
        }
    }
}

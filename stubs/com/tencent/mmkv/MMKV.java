// Stand-in for MMKV (com.tencent.mmkv, a key-value store on a native library that cannot load
// here): the default instance keeps its values in the SharedPreferences "mmkv.default" of the
// context given to initialize().
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the folder the store lives in (that of the SharedPreferences files). */
    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultInstance = null;
        }
        return new File(appContext.getDataDir(), "shared_prefs").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}

/*
 * Stores strings and booleans in one private preferences file; writes use apply, so they are
 * persisted in the background while later reads in the process already see the new value.
 */
package com.brivarel.project.common.utils

import android.content.Context

/**
 * Small flags and strings kept in the app's shared preferences file.
 */
object SharePreferenceUtils {
    private const val FILE_NAME = "boss7_preferences"

    private fun preferences(context: Context) =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun keepContent(context: Context, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun keepContent(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    /**
     * JvmOverloads gives Java callers a two-argument form whose default is false.
     */
    @JvmStatic
    @JvmOverloads
    fun readBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        return preferences(context).getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun readString(context: Context, key: String): String? {
        // Returns null when the key was never stored.
        return preferences(context).getString(key, null)
    }
}

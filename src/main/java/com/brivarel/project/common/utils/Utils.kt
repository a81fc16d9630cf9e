/*
 * Groups app-wide helpers: a clipboard copy with a toast, creation of a URL matcher for
 * LinkifyUtils, phone and email checks, and a per-install identifier kept in shared preferences.
 */
package com.brivarel.project.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import java.util.UUID
import java.util.regex.Matcher

object Utils {

    fun copy(copyContent: String) {
        try {
            val cmb =
                    Boss7Application.getAppContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", copyContent)
            cmb.setPrimaryClip(clipData)
            UIUtils.showToast(Boss7Application.getAppContext(), Boss7Application.getAppContext().getString(R.string.copied))
        } catch (e: Exception) {
            Log.e("Utils", "copy error $e")
        }
    }

    /**
     * Returns null for empty content so callers can skip span work. The returned matcher has not
     * started, so callers iterate it with find().
     */
    fun getAutoLinkMatcher(content: String): Matcher? {
        if (TextUtils.isEmpty(content)) return null

        val webUrlPattern = PatternUtils.getWebUrlPattern()
        return webUrlPattern.matcher(content)
    }

    /**
     * matches() requires the whole string to be a phone number, not just contain one.
     */
    fun isTelNo(content: String): Boolean = if (TextUtils.isEmpty(content)) {
        false
    } else {
        Patterns.PHONE.matcher(content).matches()
    }

    fun isEmail(content: String): Boolean = if (TextUtils.isEmpty(content)) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(content).matches()
    }

    fun getUniqueId(context: Context): String {
        val key = "PREF_UNIQUE_ID"
        val sharedPrefs: SharedPreferences = context.getSharedPreferences(key, 0)
        var id: String? = sharedPrefs.getString(key, null)
        // The first call creates a random UUID and stores it with apply. Later calls read the
        // stored value, so the id stays the same until the preferences are cleared.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString()
            sharedPrefs.edit().putString(key, id).apply()
        }
        return id!!
    }
}

/*
 * Handles a click on a notification. It finishes at once, reads a JSON payload from the intent
 * data or the JMessageExtra extra, and extracts the url field from the JSON nested in n_extras. It
 * then makes sure MainActivity is running before it routes that url through Boss7RouterParser.
 */
package com.brivarel.project.jpush

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.router.Boss7RouterParser
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.activity.MainActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * <pre>
 *     desc  : 处理点击打开的操作
 * </pre>
 */
class OpenClickActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "OpenClickActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing first keeps the activity from ever being shown, while the rest of onCreate
        // still runs.
        finish()
        var scheme: String? = null;
        if (intent.data != null) {
            scheme = intent.data.toString()
        }
        if (TextUtils.isEmpty(scheme) && intent.extras != null) {
            scheme = intent.extras?.getString("JMessageExtra")
        }
        if (TextUtils.isEmpty(scheme)) {
            performJump(null);
            return;
        }
        try {
            val jnExtras = JSONObject(scheme);
            val nExtras = jnExtras.optString("n_extras");
            // n_extras holds a second JSON document as a string, so it is parsed again; a missing
            // n_extras gives an empty string, which throws JSONException and falls back to a jump
            // with no url.
            val jUrl = JSONObject(nExtras);
            performJump(jUrl.getString("url"));
        } catch (e: JSONException) {
            performJump(null);
            AppLog.d(TAG, "parse notification error");
        }
    }

    private fun performJump(url: String?) {
        val activityList = ActivityUtils.getActivityList()
        var mainAlive = false;
        activityList.forEach {
            if (it::class.java == MainActivity::class.java) {
                mainAlive = true;
            }
        }
        if (!mainAlive) {
            // Runs only when no MainActivity instance is in the activity list.
            JumpUtil.jumpGrid(0);
        }
        if (!url.isNullOrEmpty()) {
            // Routing is delayed by 200 ms, so it comes after any launch requested above.
            Utils.postDelayed({
                Boss7RouterParser.parseScheme(url);
            }, 200);
        }
    }
}

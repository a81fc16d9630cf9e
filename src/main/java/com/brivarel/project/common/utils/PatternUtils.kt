package com.brivarel.project.common.utils

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Patterns that find links in text.
 */
object PatternUtils {

    fun getWebUrlPattern(): Pattern = Patterns.WEB_URL
}

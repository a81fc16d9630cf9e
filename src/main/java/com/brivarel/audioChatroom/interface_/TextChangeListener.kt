package com.brivarel.audioChatroom.interface_

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose callbacks all default to doing nothing, so users override only those they
 * need.
 */
interface TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

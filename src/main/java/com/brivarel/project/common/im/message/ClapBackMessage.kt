/*
 * Reply to a clap that stores an optional text and renders it as a SpannableString with a like
 * icon in front, parceling only that text.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import androidx.core.content.ContextCompat

import com.brivarel.project.Boss7Application
import com.brivarel.project.R

class ClapBackMessage(var message: String? = null) : IMMessage(), Parcelable {
    /**
     * Reads the single string written by writeToParcel, so a message parceled as null comes back
     * null.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClapBackMessage> = object : Parcelable.Creator<ClapBackMessage> {
            override fun createFromParcel(source: Parcel): ClapBackMessage = ClapBackMessage(source)
            override fun newArray(size: Int): Array<ClapBackMessage?> = arrayOfNulls(size)
        }
    }

    fun getSpan(): SpannableString {
        // Two leading spaces give the image a character to cover; a null message adds no text.
        val spannableString = SpannableString("  ${message ?: ""}")
        // The !! throws if the drawable resource cannot be loaded. setBounds gives the drawable
        // its natural size, since ImageSpan draws within the drawable's bounds.
        val imageSpan = ImageSpan(
            ContextCompat.getDrawable(
                Boss7Application.getAppContext(),
                R.drawable.ic_reponse_like_spaced
            )!!.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            },
            DynamicDrawableSpan.ALIGN_BASELINE
        )
        // The span covers only index 0, so the second space stays visible as a gap between the
        // icon and the text.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}

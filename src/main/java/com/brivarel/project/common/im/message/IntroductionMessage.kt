/*
 * Conversation message holding one introduction text whose getter never returns null. It is
 * Parcelable, but neither the parcel constructor nor writeToParcel touches the text.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class IntroductionMessage() : ConversationMessage(), Parcelable {
    var introduction: String? = null
        get() {
            if (field == null) {
                field = ""
            }
            return field
        }

    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroductionMessage?> =
            object : Parcelable.Creator<IntroductionMessage?> {
                override fun createFromParcel(source: Parcel): IntroductionMessage? {
                    return IntroductionMessage(source)
                }

                override fun newArray(size: Int): Array<IntroductionMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

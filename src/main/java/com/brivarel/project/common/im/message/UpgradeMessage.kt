/*
 * Holds an upgrade notice's message and type, both optional with null defaults. writeToParcel, the
 * Parcel constructor and CREATOR carry them through a Parcel.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class UpgradeMessage(
        var message: String? = null,
        var type: String? = null
) : IMMessage(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Values are written as they are, so a null survives the round trip. Message must stay
        // before type to match the constructor's read order.
        dest.writeString(message)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeMessage> = object : Parcelable.Creator<UpgradeMessage> {
            override fun createFromParcel(source: Parcel): UpgradeMessage = UpgradeMessage(source)
            override fun newArray(size: Int): Array<UpgradeMessage?> = arrayOfNulls(size)
        }
    }
}

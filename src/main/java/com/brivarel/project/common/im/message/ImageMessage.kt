/*
 * Image message that carries a remote and a local image URL and travels as a Parcelable. It writes
 * and reads the two strings in one fixed order.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片消息类
 */
class ImageMessage(val remoteImageUrl: String?, val localImageUrl: String?) : IMMessage(),
    Parcelable {
    /**
     * The order must match the Parcel constructor, remote first and then local. Swapping either
     * side swaps the two URLs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remoteImageUrl)
        dest.writeString(localImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageMessage?> =
            object : Parcelable.Creator<ImageMessage?> {
                override fun createFromParcel(source: Parcel): ImageMessage? {
                    return ImageMessage(source)
                }

                override fun newArray(size: Int): Array<ImageMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    constructor(source: Parcel) : this(source.readString(), source.readString())
}

/*
 * Parcelable holder of an integer type and a string res, so it can be passed between Android
 * components through a Parcel.
 */
package com.brivarel.project.common.network.bean.common

import android.os.Parcel
import android.os.Parcelable

class Hello(var type: Int, var res: String) : Parcelable {
    /**
     * Reads type and then res, the same order that writeToParcel writes them. If either side is
     * reordered, the values no longer line up with their fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(res)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this static CREATOR to rebuild Hello instances and to allocate arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Hello> {
        override fun createFromParcel(parcel: Parcel): Hello {
            return Hello(parcel)
        }

        override fun newArray(size: Int): Array<Hello?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable holder of a country's cn, en and code strings, so it can be passed between Android
 * components.
 */
package com.brivarel.project.common.network.bean

import android.os.Parcel
import android.os.Parcelable

class CountryBean(
    val cn: String,
    val en: String,
    val code: String
) : Parcelable {
    /**
     * Reads cn, en and code in the same order that writeToParcel writes them. Changing either
     * order would swap the fields when the object is unparcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Android can find it through the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<CountryBean> {
        override fun createFromParcel(parcel: Parcel): CountryBean {
            return CountryBean(parcel)
        }

        override fun newArray(size: Int): Array<CountryBean?> {
            return arrayOfNulls(size)
        }
    }
}

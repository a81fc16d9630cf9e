/*
 * Holds one menu row: an optional left and right drawable id and two optional texts. It is
 * Parcelable so a list of rows can travel in a Bundle. The Parcel constructor must read fields in
 * the order writeToParcel writes them: leftIcon, rightIcon, content, subContent.
 */
package com.brivarel.project.ux.component

import android.os.Parcel
import android.os.Parcelable

class MenuItem(val leftIcon: Int?, val rightIcon: Int?, val content: String?, val subContent: String?) : Parcelable {

    /**
     * Not written to the parcel, so it is false again after a round trip.
     */
    var selected = false

    constructor(source: Parcel) : this(source.readValue(Int::class.java.classLoader) as Int?, source.readValue(Int::class.java.classLoader) as Int?, source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used so a null Int icon is written and read back as null.
        dest.writeValue(leftIcon)
        dest.writeValue(rightIcon)
        dest.writeString(content)
        dest.writeString(subContent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuItem> = object : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(source: Parcel): MenuItem {
                return MenuItem(source)
            }

            override fun newArray(size: Int): Array<MenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * A Parcelable holder for one menu row's two optional icon ids and two optional texts, so that
 * lists of rows can be passed in a Bundle.
 */
package com.brivarel.project.ux.components

import android.os.Parcel
import android.os.Parcelable

class MenuItem : Parcelable {
  // 功能圖示
  val leftIcon: Int?

  // 功能圖示
  val rightIcon: Int?

  // 功能內容主標題
  val content: String?

  // 功能內容副標題
  val subContent: String?
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeValue stores the nullable icon ids together with a type marker; the field order here
    // must match the read order in the Parcel constructor.
    dest.writeValue(leftIcon)
    dest.writeValue(rightIcon)
    dest.writeString(content)
    dest.writeString(subContent)
  }

  constructor(leftIcon: Int?, rightIcon: Int?, content: String?, subContent: String?) {
    this.leftIcon = leftIcon
    this.rightIcon = rightIcon
    this.content = content
    this.subContent = subContent
  }

  constructor(source: Parcel) {
    leftIcon = source.readValue(Int::class.java.classLoader) as Int?
    rightIcon = source.readValue(Int::class.java.classLoader) as Int?
    content = source.readString()
    subContent = source.readString()
  }

  companion object {
    /**
     * JvmField exposes CREATOR as the static field that Android looks up to rebuild a MenuItem
     * from a Parcel.
     */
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

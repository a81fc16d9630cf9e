/*
 * Describes one rule in the create-space check: its key, its description and whether it is met.
 * The rule is flattened to a Parcel as two strings followed by an Int. CREATOR rebuilds it through
 * the Parcel constructor, which reads in the same order writeToParcel writes.
 */
package com.brivarel.project.common.network.bean.room

import android.os.Parcel
import android.os.Parcelable

/**
 * Description:  创建空间前置条件判断的信息结构 item
 */

class CreateSpaceRuleBean(
        var key: String,
        var description: String,
        var accept: Boolean
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(description)
        // The flag is written as 1 for true and 0 for false, so any other stored value reads back
        // as false.
        writeInt((if (accept) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateSpaceRuleBean> = object : Parcelable.Creator<CreateSpaceRuleBean> {
            override fun createFromParcel(source: Parcel): CreateSpaceRuleBean = CreateSpaceRuleBean(source)
            override fun newArray(size: Int): Array<CreateSpaceRuleBean?> = arrayOfNulls(size)
        }
    }
}

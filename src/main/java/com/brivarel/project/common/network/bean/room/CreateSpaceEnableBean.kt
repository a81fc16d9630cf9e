/*
 * Holds the server's answer on whether a space may be created: an overall flag plus the rule items
 * behind it. The Parcel constructor must read the fields in the order writeToParcel writes them:
 * the boolean first, then the typed list.
 */
package com.brivarel.project.common.network.bean.room

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 创建空间前置条件判断的信息结构
 */

class CreateSpaceEnableBean(
        var result: Boolean,
        var details: List<CreateSpaceRuleBean>
) : Parcelable {
    /**
     * Each list item is rebuilt through CreateSpaceRuleBean.CREATOR.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.createTypedArrayList(CreateSpaceRuleBean.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag travels as an Int, and the constructor maps only 1 back to true.
        writeInt((if (result) 1 else 0))
        writeTypedList(details)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateSpaceEnableBean> = object : Parcelable.Creator<CreateSpaceEnableBean> {
            override fun createFromParcel(source: Parcel): CreateSpaceEnableBean = CreateSpaceEnableBean(source)
            override fun newArray(size: Int): Array<CreateSpaceEnableBean?> = arrayOfNulls(size)
        }
    }
}

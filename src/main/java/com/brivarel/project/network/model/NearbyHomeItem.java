/*
 * Extends HomeItem with a map id and a flag that decides whether the user count is shown. For
 * NB_TYPE items without the flag, the displayed count is "?", and other types use HomeItem's plain
 * count. Its Parcel form is HomeItem's fields followed by the two extra ones, read by a separate
 * CREATOR.
 */
package com.brivarel.project.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NearbyHomeItem extends HomeItem {

    public String baiduMapId;
    public boolean hasLbsPermission; // 是否已经获得真实的user数量

    /**
     * Example: an NB_TYPE item with userCount 12 shows "12" when hasLbsPermission is true and "?"
     * when it is false. Any other type shows "12" either way.
     */
    public String getDisplayUserCount() {
        if (type == NB_TYPE) {
            if (hasLbsPermission) {
                return String.valueOf(userCount);
            } else {
                return "?";
            }
        } else {
            return super.getDisplayUserCount();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent fields first, then baiduMapId and the flag, matching the read order in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.baiduMapId);
        dest.writeByte(this.hasLbsPermission ? (byte) 1 : (byte) 0);
    }

    public NearbyHomeItem() {
    }

    protected NearbyHomeItem(Parcel in) {
        super(in);
        this.baiduMapId = in.readString();
        this.hasLbsPermission = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NearbyHomeItem> CREATOR = new Parcelable.Creator<NearbyHomeItem>() {
        @Override
        public NearbyHomeItem createFromParcel(Parcel source) {
            return new NearbyHomeItem(source);
        }

        @Override
        public NearbyHomeItem[] newArray(int size) {
            return new NearbyHomeItem[size];
        }
    };

}

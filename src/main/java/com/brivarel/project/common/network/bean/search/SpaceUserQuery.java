/*
 * Pairs a list of UserInfo users with a separate integer count, and writes both to a Parcel with
 * the list first and the count second.
 */
package com.brivarel.project.common.network.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.common.network.bean.user.UserInfo;

import java.util.List;

/**
 * 空间 - 相同属性的空间数量和当前用户数据类
 */

public class SpaceUserQuery implements Parcelable {
    public List<UserInfo> users;
    /**
     * Stored apart from users and not derived from it, so it need not equal users.size().
     */
    public int userCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the length and then each UserInfo through its own Parcelable code,
        // and createTypedArrayList with UserInfo.CREATOR rebuilds them; a null list comes back
        // null.
        dest.writeTypedList(this.users);
        dest.writeInt(this.userCount);
    }

    public SpaceUserQuery() {
    }

    protected SpaceUserQuery(Parcel in) {
        this.users = in.createTypedArrayList(UserInfo.CREATOR);
        this.userCount = in.readInt();
    }

    public static final Parcelable.Creator<SpaceUserQuery> CREATOR = new Parcelable.Creator<SpaceUserQuery>() {
        @Override
        public SpaceUserQuery createFromParcel(Parcel source) {
            return new SpaceUserQuery(source);
        }

        @Override
        public SpaceUserQuery[] newArray(int size) {
            return new SpaceUserQuery[size];
        }
    };
}

/*
 * A Parcelable description of a group invitation that bundles the group, the invited user, the
 * inviter, member ids and a title, so it can be written to a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order, so a new
 * field has to go at the same place in both.
 */
package com.brivarel.project.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.network.model.Group;
import com.brivarel.project.network.model.UserInfo;

import java.util.List;

public class InviteGroup implements Parcelable {
    /**
     * 详细组信息
     */
    public Group group;
    /**
     * 被邀请的本人
     */
    public UserInfo toFirstuserInfo;

    /**
     * Plain id strings, rebuilt as a new ArrayList when the object is read back from a Parcel.
     */
    public List<String> userIds;

    /**
     * 邀请的人
     */
    public UserInfo fromUserInfo;

    /**
     * 组名称
     */
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: the Parcel constructor reads group, invitee, ids,
        // inviter and title in exactly this sequence.
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.toFirstuserInfo, flags);
        dest.writeStringList(this.userIds);
        dest.writeParcelable(this.fromUserInfo, flags);
        dest.writeString(this.title);
    }

    public InviteGroup() {
    }

    /**
     * Each nested Parcelable is read with its own class loader so Group and UserInfo can be
     * recreated.
     */
    protected InviteGroup(Parcel in) {
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.toFirstuserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.userIds = in.createStringArrayList();
        this.fromUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.title = in.readString();
    }

    public static final Parcelable.Creator<InviteGroup> CREATOR = new Parcelable.Creator<InviteGroup>() {
        @Override
        public InviteGroup createFromParcel(Parcel source) {
            return new InviteGroup(source);
        }

        @Override
        public InviteGroup[] newArray(int size) {
            return new InviteGroup[size];
        }
    };
}

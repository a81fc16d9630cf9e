/*
 * Parcelable group invitation holding the group, the first invited user, the invited user ids, the
 * inviting user and a title, so it can be passed between Android components.
 */
package com.brivarel.project.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.common.network.bean.group.Group;
import com.brivarel.project.common.network.bean.user.UserInfo;

import java.util.List;

public class InviteGroup implements Parcelable {

  public Group group;
  public UserInfo toFirstuserInfo;
  public List<String> userIds;
  public UserInfo fromUserInfo;
  public String title;

  public InviteGroup() {
  }



  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.group, flags);
    dest.writeParcelable(this.toFirstuserInfo, flags);
    dest.writeStringList(this.userIds);
    dest.writeParcelable(this.fromUserInfo, flags);
    dest.writeString(this.title);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing one side without the
   * other misreads every later field.
   */
  protected InviteGroup(Parcel in) {
    this.group = in.readParcelable(Group.class.getClassLoader());
    this.toFirstuserInfo = in.readParcelable(UserInfo.class.getClassLoader());
    this.userIds = in.createStringArrayList();
    this.fromUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
    this.title = in.readString();
  }

  /**
   * Used by Android to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<InviteGroup> CREATOR = new Creator<InviteGroup>() {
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

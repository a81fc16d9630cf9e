/*
 * Holds a group's id and name and passes them between components as a Parcelable; the Parcel
 * constructor reads id then name, in the order writeToParcel writes them.
 */
package com.brivarel.project.common.network.bean.group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group (team) the user belongs to; its id is also the IM group conversation's id.
 */
public class Group implements Parcelable {

  public String id;
  public String name;

  public Group() {
  }

  protected Group(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
  }

  /**
   * Parcelable requires this field to rebuild instances from a Parcel; newArray only allocates an
   * empty array.
   */
  public static final Creator<Group> CREATOR = new Creator<Group>() {
    @Override
    public Group createFromParcel(Parcel source) {
      return new Group(source);
    }

    @Override
    public Group[] newArray(int size) {
      return new Group[size];
    }
  };
}

/*
 * Room list entry used by the home, collection and detail calls, made Parcelable so it can be
 * written to an Android Parcel. getItemTypeImage maps the numeric type to an icon resource and
 * also handles the two constants MY_TYPE and NB_TYPE, which lie outside the values 1 to 4.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and NearbyHomeItem appends its own fields after these.
 */
package com.brivarel.project.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.R;

import io.rong.imlib.model.Conversation;

public class HomeItem implements Parcelable {
  public String id;
  public int type;
  public String name;
  public String introduce;
  public int userCount;
  public String createTime;
  public int sort;
  public int timeMode;
  public int frozen;
  public boolean isCollect;
  public String musicUrl;

  public Conversation.ConversationType conversationType;

  public String keyword;

  /**
   * These values sit far above 1 to 4, the other types handled in getItemTypeImage, so they cannot
   * collide with them.
   */
  public static final int MY_TYPE = 999;
  public static final int NB_TYPE = 998;


  /**
   * Returns 0 when no icon applies: for MY_TYPE and for any type not listed. For example, type 5
   * falls through the switch and returns the initial 0. Types 2 and 3 map to the same drawable.
   */
  public int getItemTypeImage() {
    int resourceId = 0;
    switch (type) {
      case 1:
        resourceId = R.drawable.yinyue;
        break;
      case 2:
        resourceId = R.drawable.huodong;
        break;
      case 3:
        resourceId = R.drawable.huodong;
        break;
      case 4:
        resourceId = R.drawable.didian;
        break;
      case HomeItem.MY_TYPE:
        resourceId = 0;
        break;
      case HomeItem.NB_TYPE:
        resourceId = R.drawable.didian;
        break;

    }
    return resourceId;
  }

  public String getDisplayUserCount() {
    return String.valueOf(userCount);
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeInt(this.type);
    dest.writeString(this.name);
    dest.writeString(this.introduce);
    dest.writeInt(this.userCount);
    dest.writeString(this.createTime);
    dest.writeInt(this.sort);
    dest.writeInt(this.timeMode);
    dest.writeInt(this.frozen);
    // The flag is stored as one byte, 1 for true and 0 for false, and is read back as true for any
    // non-zero byte.
    dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
    dest.writeString(this.musicUrl);
    // Writes the enum as its ordinal, with -1 standing for null. Reading uses values()[ordinal],
    // so the ConversationType enum must have the same order when the Parcel is read. For example,
    // null writes -1 and reads back as null.
    dest.writeInt(this.conversationType == null ? -1 : this.conversationType.ordinal());
    dest.writeString(this.keyword);
  }

  public HomeItem() {
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them. A new field must be added at
   * the same position in both methods, or every later value is misread. The constructor is
   * protected so NearbyHomeItem can read these fields first and then its own.
   */
  protected HomeItem(Parcel in) {
    this.id = in.readString();
    this.type = in.readInt();
    this.name = in.readString();
    this.introduce = in.readString();
    this.userCount = in.readInt();
    this.createTime = in.readString();
    this.sort = in.readInt();
    this.timeMode = in.readInt();
    this.frozen = in.readInt();
    this.isCollect = in.readByte() != 0;
    this.musicUrl = in.readString();
    int tmpConversationType = in.readInt();
    this.conversationType = tmpConversationType == -1 ? null : Conversation.ConversationType.values()[tmpConversationType];
    this.keyword = in.readString();
  }

  /**
   * This CREATOR builds a plain HomeItem and stops before any subclass fields, which is why
   * NearbyHomeItem declares its own.
   */
  public static final Parcelable.Creator<HomeItem> CREATOR = new Parcelable.Creator<HomeItem>() {
    @Override
    public HomeItem createFromParcel(Parcel source) {
      return new HomeItem(source);
    }

    @Override
    public HomeItem[] newArray(int size) {
      return new HomeItem[size];
    }
  };
}

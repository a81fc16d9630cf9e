/*
 * Holds one entry of a user's activity record, plus display fields precomputed for a timeline, and
 * passes it between Android components as a Parcelable. The nested Payload carries the referenced
 * content and is both Parcelable and Serializable. Each class pairs a Parcel constructor with
 * writeToParcel in one fixed field order. UserRecord nests its Payload through writeParcelable,
 * and Payload nests a MomentPayload through writeValue.
 */
package com.brivarel.project.common.network.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

public class UserRecord implements Parcelable {

  public String title;//标题
  public String action;//动作
  /**
   * payload对象id
   */
  public long id;
  /**
   * 0是光圈，1是讨论，2是点赞
   */
  public int type;
  /**
   * 若type=2,则targetId是光圈id,type=1,targetId是讨论id
   * 若type=0,则targetId是-1
   */
  public long targetId;
  /**
   * 有内容的显示内容
   * 无内容的显示图片
   */
  public Payload payload;
  public Date time;
  public String formatTime;

  public String content;//来自payload的内容
  public String photo;//来自payload的图片
  public String year;//显示的年份
  public String day;//显示几号
  public String month;//显示月份
  public boolean showYear;//用于显示年份
  public boolean showMD;//用于显示日期月份
  public boolean showLine;//用于是否隐藏上方分隔线，保证年份显示隐藏上分隔线效果

  /**
   * The Serializable side also lets a Payload travel through Java serialization, while Parcel
   * transport goes through CREATOR.
   */
  public static class Payload implements Parcelable, Serializable {
    public long commentsId;
    public String photo;//光圈图片
    //#### 讨论盒子的属性
    public String roomId;
    public String roomName;
    public String content;//光圈内容，若是有图片的光圈则为""
    public int likeCount;//点赞数
    public int discussCount;//讨论数
    public int quality;//1表示推荐,0表示不是推荐
    public int type;//光圈类型 ,0表示按钮光圈,1表示视频光圈
    public int status;
    public boolean isLike;//当前用户是否已点赞
    public MomentPayload payload;//详细参考payload说明（光圈类型不同，内容也不同）

    public Payload() {
    }

    /**
     * Writes every field, including discussCount, quality and the nested payload.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.commentsId);
      dest.writeString(this.photo);
      dest.writeString(this.roomId);
      dest.writeString(this.roomName);
      dest.writeString(this.content);
      dest.writeInt(this.likeCount);
      dest.writeInt(this.discussCount);
      dest.writeInt(this.quality);
      dest.writeInt(this.type);
      dest.writeInt(this.status);
      dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
      // writeValue tags the value with its kind before writing it, so the matching readValue can
      // rebuild it, including a null.
      dest.writeValue(this.payload);
    }

    /**
     * Mirrors writeToParcel field for field. A mismatch in order or count misaligns every later
     * read.
     */
    protected Payload(Parcel in) {
      this.commentsId = in.readLong();
      this.photo = in.readString();
      this.roomId = in.readString();
      this.roomName = in.readString();
      this.content = in.readString();
      this.likeCount = in.readInt();
      this.discussCount = in.readInt();
      this.quality = in.readInt();
      this.type = in.readInt();
      this.status = in.readInt();
      this.isLike = in.readByte() != 0;
      // readValue needs a class loader that can see MomentPayload to rebuild it. The cast fails if
      // a different kind of value was written.
      this.payload = (MomentPayload) in.readValue(MomentPayload.class.getClassLoader());
    }

    public static final Creator<Payload> CREATOR = new Creator<Payload>() {
      @Override
      public Payload createFromParcel(Parcel source) {
        return new Payload(source);
      }

      @Override
      public Payload[] newArray(int size) {
        return new Payload[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }
  }

  public UserRecord() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.action);
    dest.writeLong(this.id);
    dest.writeInt(this.type);
    dest.writeLong(this.targetId);
    // The Payload is written with its class name so readParcelable can rebuild it. A null payload
    // is written as null and reads back as null.
    dest.writeParcelable(this.payload, flags);
    // A null time is written as -1, and the Parcel constructor turns -1 back into null.
    dest.writeLong(time != null ? time.getTime() : -1L);
    dest.writeString(this.formatTime);
    dest.writeString(this.content);
    dest.writeString(this.photo);
    dest.writeString(this.year);
    dest.writeString(this.day);
    dest.writeString(this.month);
    dest.writeByte(this.showYear ? (byte) 1 : (byte) 0);
    dest.writeByte(this.showMD ? (byte) 1 : (byte) 0);
    dest.writeByte(this.showLine ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them, so a new field must go in at
   * the same position in both.
   */
  protected UserRecord(Parcel in) {
    this.title = in.readString();
    this.action = in.readString();
    this.id = in.readLong();
    this.type = in.readInt();
    this.targetId = in.readLong();
    // The loader must be able to see Payload so its CREATOR can be found.
    this.payload = in.readParcelable(Payload.class.getClassLoader());
    long tmpTime = in.readLong();
    this.time = tmpTime == -1 ? null : new Date(tmpTime);
    this.formatTime = in.readString();
    this.content = in.readString();
    this.photo = in.readString();
    this.year = in.readString();
    this.day = in.readString();
    this.month = in.readString();
    this.showYear = in.readByte() != 0;
    this.showMD = in.readByte() != 0;
    this.showLine = in.readByte() != 0;
  }

  /**
   * Android's Parcel machinery looks up this field by name to rebuild records.
   */
  public static final Creator<UserRecord> CREATOR = new Creator<UserRecord>() {
    @Override
    public UserRecord createFromParcel(Parcel source) {
      return new UserRecord(source);
    }

    @Override
    public UserRecord[] newArray(int size) {
      return new UserRecord[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}

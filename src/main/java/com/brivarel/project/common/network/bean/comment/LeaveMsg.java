/*
 * A room message with text, optional photos and audio, counts and UI flags, passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor form a positional contract:
 * each field is read back in exactly the order it was written, because no field names are stored.
 * isMoment classifies a message by whether media is attached.
 */
package com.brivarel.project.common.network.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.bean.AudioBean;

import java.util.Date;

public class LeaveMsg implements Parcelable {

    public long id;

    /**
     * 房间id
     */
    public String roomId;

    public String roomName;

    /**
     * 房间类型
     */
    public int roomType;

    /**
     * 发言人id
     */
    public String creatorId;

    /**
     * 发言人昵称
     */
    public String creatorName;

    /**
     * 内容
     */
    public String content;

    /**
     * 时间
     */
    public Date createTime;


    /**
     * 图片
     */
    public String[] photos;

    /**
     * 音频
     */
    public AudioBean audio;

    /**
     * 收藏数
     */
    public int favouriteCount;

    /**
     * 是否已收藏
     */
    public boolean isLike;

    /**
     * 缩略图
     */
    public String thumbUrl;

    /**
     * 是否是动态
     */
    public boolean isMoment() {
        // True when either media field is set, even if photos is an empty array; a message with
        // both fields null is not a moment.
        return audio != null || photos != null;
    }


    /**
     * 是否隐藏分割线(UI用)
     */
    public boolean hideDivider;

    /**
     * 回复数
     */
    public int discussCount;

    /**
     * 评论级别
     */
    public int quality;

    public LeaveMsg() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.roomId);
        dest.writeString(this.creatorId);
        dest.writeString(this.creatorName);
        dest.writeString(this.content);
        // A null date cannot go into a long, so -1 marks it and the reader turns -1 back into
        // null. Example: a date at 5000 ms is written as 5000 and restored as new Date(5000).
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeInt(this.favouriteCount);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbUrl);
        dest.writeByte(this.hideDivider ? (byte) 1 : (byte) 0);
        // The fields below are appended at the end; the reader must keep the identical order.
        dest.writeString(this.roomName);
        dest.writeInt(this.roomType);
        // writeStringArray records a null array as null, so createStringArray gives back null
        // rather than an empty array, and isMoment gives the same answer after a round trip.
        dest.writeStringArray(this.photos);
        // Audio uses Java serialization rather than Parcelable, so AudioBean must be Serializable,
        // and the reader casts the result back.
        dest.writeSerializable(this.audio);
        dest.writeInt(this.discussCount);
        dest.writeInt(this.quality);
    }

    protected LeaveMsg(Parcel in) {
        this.id = in.readLong();
        this.roomId = in.readString();
        this.creatorId = in.readString();
        this.creatorName = in.readString();
        this.content = in.readString();
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.favouriteCount = in.readInt();
        this.isLike = in.readByte() != 0;
        this.thumbUrl = in.readString();
        this.hideDivider = in.readByte() != 0;
        this.roomName = in.readString();
        this.roomType = in.readInt();
        this.photos = in.createStringArray();
        this.audio = (AudioBean) in.readSerializable();
        this.discussCount = in.readInt();
        this.quality = in.readInt();
    }

    public static final Parcelable.Creator<LeaveMsg> CREATOR = new Parcelable.Creator<LeaveMsg>() {
        @Override
        public LeaveMsg createFromParcel(Parcel source) {
            return new LeaveMsg(source);
        }

        @Override
        public LeaveMsg[] newArray(int size) {
            return new LeaveMsg[size];
        }
    };
}

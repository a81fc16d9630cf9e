/*
 * Holds a user's profile and moderation flags and passes them between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel mirror one fixed field order. Dates travel
 * as epoch milliseconds, with -1 standing for null, and booleans travel as single bytes. Users
 * sort by inTime, and two helpers judge account age from createTime through TimeUtil.daysBetween.
 */
package com.brivarel.project.common.network.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.common.utils.TimeUtil;

import java.util.Date;

/**
 * 用户信息对象类
 */
public class UserInfo implements Parcelable, Comparable<UserInfo> {

    /**
     * Android's Parcel machinery calls this to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
    public String id;
    public String loginName;
    public String cellphone;
    public String countryCode;
    public String name;
    /**
     * 个人简介/宣言
     */
    public String description;
    /**
     * 0表示用户，1表示管理员
     */
    public int type;
    public Date inTime;
    public Date createTime;
    /**
     * 0表示未删除，1表示删除
     */
    public int deleted;
    /**
     * 0表示未冻结，1表示冻结
     */
    public int frozen;
    /**
     * 用户当前所在聊天室ID
     */
    public String currentRoomId;
    /**
     * Objects built with the no-arg constructor start with "2015". A parcelled copy takes whatever
     * string was written, including null.
     */
    public String formatTime = "2015";
    /**
     * 排序字段
     */
    public Date time;
    public boolean isNewUser = true;
    public boolean isLike;
    public Date deactivateTime;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added or
     * moved on one side only, every later read shifts and the object is corrupted.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        loginName = in.readString();
        cellphone = in.readString();
        countryCode = in.readString();
        type = in.readInt();
        name = in.readString();
        description = in.readString();
        long tmpInTime = in.readLong();
        // A stored -1 becomes null, and any other value becomes a Date that many milliseconds
        // after the epoch.
        inTime = tmpInTime == -1 ? null : new Date(tmpInTime);
        long tmpCreateTime = in.readLong();
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        deleted = in.readInt();
        frozen = in.readInt();
        currentRoomId = in.readString();
        formatTime = in.readString();
        long tmpTime = in.readLong();
        time = tmpTime == -1 ? null : new Date(tmpTime);
        isNewUser = in.readByte() != 0;
        isLike = in.readByte() != 0;
        long tmpDeactivateTime = in.readLong();
        deactivateTime = tmpDeactivateTime == -1 ? null : new Date(tmpDeactivateTime);
    }

    public UserInfo() {
    }

    public String getMentionedRegex() {
        // Wraps the name as "@name " with a trailing space, so the name ab gives "@ab ". A null
        // name gives "@null ".
        return "@" + name + " ";
    }

    public String getUserRegex() {
        return "@" + name;
    }

    @Override
    public int compareTo(UserInfo u) {
        // Sorts ascending by inTime milliseconds, so earlier arrivals come first. Both objects
        // need a non-null inTime, or getTime throws NullPointerException.
        return inTime.getTime() < u.inTime.getTime() ? -1 : inTime.getTime() > u.inTime.getTime() ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(loginName);
        dest.writeString(cellphone);
        dest.writeString(countryCode);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeLong(inTime != null ? inTime.getTime() : -1L);
        dest.writeLong(createTime != null ? createTime.getTime() : -1L);
        dest.writeInt(deleted);
        dest.writeInt(frozen);
        dest.writeString(currentRoomId);
        dest.writeString(formatTime);
        dest.writeLong(time != null ? time.getTime() : -1L);
        dest.writeByte((byte) (isNewUser ? 1 : 0));
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeLong(deactivateTime != null ? deactivateTime.getTime() : -1L);
    }

    /**
     * 用户注册不超过3天
     */
    public boolean isSprout() {
        // True while TimeUtil.daysBetween reports 3 or fewer days for createTime, so a result of 3
        // counts and 4 does not.
        return TimeUtil.daysBetween(createTime) <= 3;
    }

    /**
     * 用户注册没满7天
     */
    public boolean isAccountCreatedLessThan7Days() {
        // Uses a strict bound, so 6 passes and 7 fails, unlike isSprout, which includes its limit.
        return TimeUtil.daysBetween(createTime) < 7;
    }
}

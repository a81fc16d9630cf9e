/*
 * Holds one system notification's title, text, reference fields and display time, and can travel
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order, which
 * differs from the declaration order. The two Integer fields go through writeValue and readValue,
 * so null values survive the round trip.
 */
package com.brivarel.project.message;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMessage implements Parcelable {


    public String title;
    //此条消息的内容
    public String content;
    //引用id
    public String refId;


    //引用id类型
    public Integer refType;

    public String refContent;


    //引用的内容的类型
    public Integer refContentType;

    public String time;

    public SystemMessage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, or
        // fields come back shifted into the wrong members.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.refContent);
        dest.writeValue(this.refContentType);
        dest.writeValue(this.refType);
        dest.writeString(this.refId);
        dest.writeString(this.time);
    }

    protected SystemMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.refContent = in.readString();
        this.refContentType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.refType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.refId = in.readString();
        this.time = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}

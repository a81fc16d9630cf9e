/*
 * Holds a login reply: access and other tokens, the user profile and a phone-binding flag.
 * writeToParcel and the Parcel constructor handle the five fields in one shared order, because a
 * Parcel stores values by position.
 */
package com.brivarel.project.common.network.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.common.network.bean.user.UserInfo;

public class UserLoginResponse implements Parcelable {

    /**
     * token
     */
    public String accessToken;

    public String rcToken;

    public UserInfo user;

    /**
     * 是否绑定手机
     */
    public boolean bindPhone;

    public String token;

    public UserLoginResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        dest.writeString(this.rcToken);
        // The nested user goes through its own Parcelable code, so UserInfo must implement
        // Parcelable, and the reader passes UserInfo's class loader to rebuild it.
        dest.writeParcelable(this.user, flags);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.bindPhone ? (byte) 1 : (byte) 0);
        dest.writeString(this.token);
    }

    protected UserLoginResponse(Parcel in) {
        this.accessToken = in.readString();
        this.rcToken = in.readString();
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.bindPhone = in.readByte() != 0;
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLoginResponse> CREATOR = new Creator<UserLoginResponse>() {
        @Override
        public UserLoginResponse createFromParcel(Parcel source) {
            return new UserLoginResponse(source);
        }

        @Override
        public UserLoginResponse[] newArray(int size) {
            return new UserLoginResponse[size];
        }
    };
}

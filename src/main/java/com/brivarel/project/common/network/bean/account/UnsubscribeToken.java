/*
 * Carries a single deactivation token string and lets it cross Android components by writing and
 * reading that one string through a Parcel.
 */
package com.brivarel.project.common.network.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

public class UnsubscribeToken implements Parcelable {

    /**
     * Starts as an empty string, but if null was written to the parcel, reading it back yields
     * null.
     */
    public String deactivateToken = "";


    public UnsubscribeToken() {
    }

    protected UnsubscribeToken(Parcel in) {
        deactivateToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deactivateToken);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain values are written, with no file descriptors.
        return 0;
    }

    public static final Creator<UnsubscribeToken> CREATOR = new Creator<UnsubscribeToken>() {
        @Override
        public UnsubscribeToken createFromParcel(Parcel in) {
            return new UnsubscribeToken(in);
        }

        @Override
        public UnsubscribeToken[] newArray(int size) {
            return new UnsubscribeToken[size];
        }
    };


}

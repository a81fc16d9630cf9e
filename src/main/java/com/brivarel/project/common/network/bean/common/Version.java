/*
 * Carries the app update offer from the backend and lets it travel between screens as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order (version,
 * title, content, then force as one byte), or every field after a mismatch is read from the wrong
 * place.
 */
package com.brivarel.project.common.network.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version the backend offers; force means the user can't skip it.
 */
public class Version implements Parcelable {

    public String version;
    public String title;
    public String content;
    public boolean force;

    public Version() {
    }

    protected Version(Parcel in) {
        version = in.readString();
        title = in.readString();
        content = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        force = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeByte((byte) (force ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}

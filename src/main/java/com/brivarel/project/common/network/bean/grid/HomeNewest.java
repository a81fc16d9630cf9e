/*
 * Bundles per-key user counts with a list of ConversationBean rooms and passes both through a
 * Parcel. The map is flattened by hand into its size followed by key and value pairs, and the
 * Parcel constructor reads that size first, so both sides must keep this layout.
 */
package com.brivarel.project.common.network.bean.grid;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivarel.project.common.network.bean.ConversationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNewest implements Parcelable {

    public Map<String, Integer> userCount;
    public List<ConversationBean> rooms;

    public HomeNewest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int userCountSize = userCount.size();
        dest.writeInt(userCountSize);
        for (Map.Entry<String, Integer> entry : userCount.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags the Integer with its type, so a null count survives and readValue
            // returns it as null.
            dest.writeValue(entry.getValue());
        }
        dest.writeTypedList(this.rooms);
    }

    protected HomeNewest(Parcel in) {
        int userCountSize = in.readInt();
        // Sized from the written count; for example, a count of 3 makes the loop read three key
        // and value pairs before the room list begins.
        this.userCount = new HashMap<String, Integer>(userCountSize);
        for (int i = 0; i < userCountSize; i++) {
            String key = in.readString();
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            userCount.put(key, value);
        }
        this.rooms = in.createTypedArrayList(ConversationBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeNewest> CREATOR = new Creator<HomeNewest>() {
        @Override
        public HomeNewest createFromParcel(Parcel source) {
            return new HomeNewest(source);
        }

        @Override
        public HomeNewest[] newArray(int size) {
            return new HomeNewest[size];
        }
    };
}

/*
 * An audio track record with name, artist, cover and audio URLs, a count and an id, copied through
 * a Parcel. writeToParcel stores the six strings as id, artist, name, url, cover, activeCount, and
 * the Parcel constructor reads them in that order. Swapping two lines on one side would silently
 * move a value into another field, because all six are strings.
 */
package com.brivarel.project.common.network.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交换空间-音乐数据类
 */


public class MusicBean implements Parcelable {

    /**
     * 音频名称
     */
    public String name;

    /**
     * 艺术家
     */
    public String artist;

    /**
     * 封面图片的url
     */
    public String cover;

    /**
     * 音频的url
     */
    public String url;

    /**
     * 收藏数
     */
    public String activeCount;

    /**
     * 歌曲ID
     */
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.artist);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.cover);
        // The count is a string, so it uses writeString, not writeInt.
        dest.writeString(this.activeCount);
    }

    public MusicBean() {
    }

    protected MusicBean(Parcel in) {
        this.id = in.readString();
        this.artist = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.cover = in.readString();
        this.activeCount = in.readString();
    }

    public static final Parcelable.Creator<MusicBean> CREATOR = new Parcelable.Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel source) {
            return new MusicBean(source);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };
}

/*
 * A film entry with title, year, cast, genres, directors, poster, description and a count, able to
 * cross Android components as a Parcel. The writer and the Parcel constructor handle the nine
 * fields in one fixed order starting with id, which differs from the declaration order. Any change
 * to one side needs the same change on the other.
 */
package com.brivarel.project.common.network.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 交换空间-动作数据类
 */


public class ActionBean implements Parcelable {

    /**
     * 标题（电影名称）
     */
    public String title;

    /**
     * 年代
     */
    public String year;

    /**
     * 主演
     */
    public List<String> casts;

    /**
     *  类型
     */
    public List<String> genres;

    /**
     *  导演
     */
    public List<String> directors;

    /**
     * 电影海报图片的url
     */
    public String imageUrl;

    /**
     *  空间数（相同元素的电影）
     */
    public int activeCount;

    /**
     *  简介
     */
    public String introduce;

    /**
     *  电影ID
     */
    public String id;

    public ActionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.year);
        // Each list is written with its length first; a null list is read back as null, and a
        // non-null list comes back as a new ArrayList of strings.
        dest.writeStringList(this.casts);
        dest.writeStringList(this.genres);
        dest.writeStringList(this.directors);
        dest.writeString(this.imageUrl);
        // activeCount is the only int here, so it must be read with readInt at this same slot.
        dest.writeInt(this.activeCount);
        dest.writeString(this.introduce);
    }

    protected ActionBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.year = in.readString();
        this.casts = in.createStringArrayList();
        this.genres = in.createStringArrayList();
        this.directors = in.createStringArrayList();
        this.imageUrl = in.readString();
        this.activeCount = in.readInt();
        this.introduce = in.readString();
    }

    public static final Creator<ActionBean> CREATOR = new Creator<ActionBean>() {
        @Override
        public ActionBean createFromParcel(Parcel source) {
            return new ActionBean(source);
        }

        @Override
        public ActionBean[] newArray(int size) {
            return new ActionBean[size];
        }
    };
}

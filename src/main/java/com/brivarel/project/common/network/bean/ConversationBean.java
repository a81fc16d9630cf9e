/*
 * Observable, parcelable model of a room or conversation as listed in the app, with display
 * helpers for icon, alpha and count. It keeps an app-level conversation type and, alongside it,
 * the matching Rong conversation type, which setConversationType keeps in step. Sorting through
 * compareTo puts rooms with more users first. Parcelling writes and reads one fixed field order.
 */
package com.brivarel.project.common.network.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.brivarel.audioChatroom.bean.LiveProps;
import com.brivarel.audioChatroom.config.ChatRoomConfig;
import com.brivarel.project.R;
import com.brivarel.project.common.im.ChatType;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.model.Constant;

import io.rong.imlib.model.Conversation;

import java.util.Date;
import java.util.List;

public class ConversationBean extends BaseObservable implements Parcelable,
    Comparable<ConversationBean> {

  public static final int NB_TYPE = 12;//空间类型
  public static final int RANDOM = 17;
  public static final int AD = 18;//活动轮播图类型

  /**
   * upgradeStatus drives isAudioChatRoom at 2 and canUpgradeToAudioChatRoom at 1.
   */
  public int upgradeStatus = 0;// 0:无法升级  1:满足条件 可升级  2:已升级
  /**
   * Only quality 1 makes isHighLight true.
   */
  public int quality = 0;// 0:正常  1:优质房间  2活动房间
  private int userCount;//用户个数
  public int commentsCount;//评论个数
  public Date createTime;//创建时间
  public String creatorId;//创建人id
  public String creatorName;//创建人名字
  public int favouriteCount;//点赞数
  public String id;//id
  public String introduce;//简介
  public boolean isLike;//是否赞
  public int joinCount;//参与人数
  public String name;//名字
  public int userIndex;//0是房间列表上的随机列表头像的随机赞 1是
  // 火热房间，2是附近列表访客头像
  public int type;// 1是音乐房间，0是普通房间  "rcType": 1 增加 融云类型 枚举 Conversation.ConversationType
  public int status; //房间状态： 1审核中(带有密码) 2 冻结； 3 关闭
  public boolean isCollect;//是否收藏
  public String musicUrl;//音乐链接
  public String lyricUrl;//歌词链接
  public int playDuration;//播放时间
  public String keyword;
  public boolean openMessageBoard;//是否打开房间留言板提示 true开启，false关闭
  public String opening;// 开场白
  public int residentCount;// 在线 + 等位人数
  public int blockCount;// 等位人数
  public List<UserInfo> users;
  public LiveProps liveProps;



  /**
   * -1 means no type has been set yet; setConversationType replaces it.
   */
  private int conversationType = -1;// 保留之前的类型，方便复用 1:群聊 2:单聊 3:聊天室
  /**
   * 融云的类型
   */
  private Conversation.ConversationType rConversationType;

  public ConversationBean() {
  }

  public int getConversationType() {
    return conversationType;
  }

  public Conversation.ConversationType getRCloudConversationType() {
    return rConversationType;
  }

  /**
   * Maps a ChatType code to the Rong type; for any other code the Rong type keeps its previous
   * value while the int is still stored.
   */
  public void setConversationType(int conversationType) {
    switch (conversationType) {
      case ChatType.GROUP:
        // 群聊
        rConversationType = Conversation.ConversationType.GROUP;
        break;
      case ChatType.PRIVATE:
        // 单聊
        rConversationType = Conversation.ConversationType.PRIVATE;
        break;
      case ChatType.CHAT_ROOM:
        // 聊天室
        rConversationType = Conversation.ConversationType.CHATROOM;
        break;
    }
    this.conversationType = conversationType;
  }

  /**
   * Descending by user count: with this at 3 users and target at 5 it returns 2, so this sorts
   * after target.
   */
  @Override
  public int compareTo(ConversationBean target) {
    //降序排序
    return target.userCount - this.userCount;
  }

  public int getUserCount() {
    return userCount;
  }

  public void setUserCount(int userCount) {
    this.userCount = userCount;
  }

  public String getDisplayUserCount() {
    return String.valueOf(userCount);
  }

  /**
   * Returns a drawable resource id, or -1 for no icon. An upgraded audio room always gets the
   * audio icon whatever its type, and type 998 shares the location icon.
   */
  public int getItemTypeImage() {
    if (isAudioChatRoom()) {
      return R.drawable.ic_space_audio;
    }
    switch (type) {
      case Constant.TYPE_NORMAL:
        return -1;
      case Constant.TYPE_MUSIC:
        return R.drawable.ic_space_music;
      case Constant.TYPE_ACTIVITY:
        return R.drawable.ic_space_activity;
      case Constant.TYPE_LOCATION:
        return R.drawable.ic_space_location; //位置
      case Constant.TYPE_BOOK:
        return R.drawable.icon_book;
      case Constant.TYPE_MOVIE:
        return R.drawable.icon_movie;
      case Constant.TYPE_CALL:
        return R.drawable.icon_lianmai;// 1v1
      case 998:
        return R.drawable.ic_space_location; //附近的人位置
      default:
        return -1;
    }
  }


  /**
   * Rooms with no users are drawn faded at 0.3; all others are fully opaque.
   */
  public float getAlpha() {
    return (userCount > 0) ? 1f : 0.3f;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match the Parcel constructor exactly. quality, residentCount,
    // blockCount and liveProps are not written, so they come back as defaults after a round trip.
    dest.writeInt(this.userCount);
    dest.writeInt(this.commentsCount);
    // A null createTime is written as -1 and read back as null.
    dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
    dest.writeString(this.creatorId);
    dest.writeString(this.creatorName);
    dest.writeInt(this.favouriteCount);
    dest.writeString(this.id);
    dest.writeString(this.introduce);
    // Booleans travel as one byte, with non-zero meaning true.
    dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
    dest.writeInt(this.joinCount);
    dest.writeString(this.name);
    dest.writeInt(this.userIndex);
    dest.writeInt(this.type);
    dest.writeInt(this.status);
    dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
    dest.writeString(this.musicUrl);
    dest.writeString(this.lyricUrl);
    dest.writeInt(this.playDuration);
    dest.writeString(this.keyword);
    dest.writeInt(this.conversationType);
    dest.writeByte(this.openMessageBoard ? (byte) 1 : (byte) 0);
    dest.writeString(this.opening);
    // The Rong type is stored as its enum ordinal, or -1 when unset.
    dest.writeInt(this.rConversationType == null ? -1 : this.rConversationType.ordinal());
    // The users list is read back with UserInfo.CREATOR, and upgradeStatus comes last, after it.
    dest.writeTypedList(this.users);
    dest.writeInt(this.upgradeStatus);
  }

  public boolean isAudioChatRoom(){
    return upgradeStatus == 2;
  }

  /**
   * These type predicates compare type with Constant codes only and do not look at upgradeStatus.
   */
  public boolean isNormalRoom(){
    return type == Constant.TYPE_NORMAL;
  }

  public boolean is1v1AudioCall(){
    return type == Constant.TYPE_CALL;
  }

  public boolean isLocation(){
    return type == Constant.TYPE_LOCATION;
  }

  /**
   * A music room counts as one only while the music room feature is enabled in ChatRoomConfig.
   */
  public boolean isMusicRoom(){
    return type == Constant.TYPE_MUSIC && ChatRoomConfig.getMusicRoomEnabled();
  }

  /**
   * True only at upgradeStatus 1 when a user is signed in and is this room's creator.
   */
  public boolean canUpgradeToAudioChatRoom(){
    UserInfo userInfo = UserManager.get().getUserInfo();
    if(upgradeStatus == 1 && userInfo != null && creatorId != null && TextUtils.equals(creatorId, userInfo.id)){
      return true;
    }
    return false;
  }

  public boolean isHighLight(){
    return quality == 1;
  }

  protected ConversationBean(Parcel in) {
    this.userCount = in.readInt();
    this.commentsCount = in.readInt();
    long tmpCreateTime = in.readLong();
    this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
    this.creatorId = in.readString();
    this.creatorName = in.readString();
    this.favouriteCount = in.readInt();
    this.id = in.readString();
    this.introduce = in.readString();
    this.isLike = in.readByte() != 0;
    this.joinCount = in.readInt();
    this.name = in.readString();
    this.userIndex = in.readInt();
    this.type = in.readInt();
    this.status = in.readInt();
    this.isCollect = in.readByte() != 0;
    this.musicUrl = in.readString();
    this.lyricUrl = in.readString();
    this.playDuration = in.readInt();
    this.keyword = in.readString();
    this.conversationType = in.readInt();
    this.openMessageBoard = in.readByte() != 0;
    this.opening = in.readString();
    int tmpRConversationType = in.readInt();
    // An ordinal past the last enum value becomes null rather than indexing out of range; -1 also
    // gives null.
    if(tmpRConversationType > Conversation.ConversationType.values().length - 1){
      this.rConversationType = null;
    }else {
      this.rConversationType = tmpRConversationType == -1 ? null : Conversation.ConversationType.values()[tmpRConversationType];
    }
    this.users = in.createTypedArrayList(UserInfo.CREATOR);
    upgradeStatus = in.readInt();
  }

  /**
   * Lets Android rebuild ConversationBean objects and arrays from a Parcel.
   */
  public static final Creator<ConversationBean> CREATOR = new Creator<ConversationBean>() {
    @Override
    public ConversationBean createFromParcel(Parcel source) {
      return new ConversationBean(source);
    }

    @Override
    public ConversationBean[] newArray(int size) {
      return new ConversationBean[size];
    }
  };

}

package com.brivarel.project.common.network.bean;

/**
 * Daily topic item.
 */
public class DailyLove {

  public String id;//话题id
  public boolean like;//是否操作
  public String name;//话题内容
}

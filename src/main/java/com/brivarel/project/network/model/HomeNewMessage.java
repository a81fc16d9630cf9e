/*
 * Per-room entry in a refresh response, holding the room id, user count and collect flag.
 */
package com.brivarel.project.network.model;

public class HomeNewMessage {

  public String id;
  public int userCount;
  public boolean isCollect;
}

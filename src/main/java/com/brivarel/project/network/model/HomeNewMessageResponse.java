/*
 * Response of room/refresh, holding new, collection and nearby user counts plus per-room updates.
 */
package com.brivarel.project.network.model;

import java.util.ArrayList;

public class HomeNewMessageResponse {

    public int newCount;
    public int collectionCount;
    public int nearUserCount;
    public ArrayList<HomeNewMessage> list;
}

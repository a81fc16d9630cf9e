/*
 * Request body for createGroup, carrying the user ids to include and the room id.
 */
package com.brivarel.project.network.model;

import java.util.ArrayList;

public class CreateGroup {

    public ArrayList<String> userIdList;
    public String roomId;
}

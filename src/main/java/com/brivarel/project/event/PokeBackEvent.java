/*
 * Plain holder for a sender id and the poked user's id and name, filled by direct field
 * assignment.
 */
package com.brivarel.project.event;

public class PokeBackEvent {
    public String senderId;
    public String pokedUserId;
    public String pokedUserName;
}

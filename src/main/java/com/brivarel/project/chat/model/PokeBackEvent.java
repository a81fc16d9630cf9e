/*
 * Holds the poked user's id and nickname and the sender's id.
 */
package com.brivarel.project.chat.model;

public class PokeBackEvent {
    public String pokedUserId;//被戳用户ID
    public String pokedUserName;//被戳用户昵称
    public String senderId;// 发起赵用户
}

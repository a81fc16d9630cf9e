/*
 * Lets an owner report whether it supports the mini conversation view.
 */
package com.brivarel.project.chat;

public interface IMiniConversationOwner  {

    boolean supportMiniConversation();
}

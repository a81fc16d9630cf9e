/*
 * Carries a single user id in a public field.
 */
package com.brivarel.project.chat.model;

public class UserChangeEvent {

    public String id;

}

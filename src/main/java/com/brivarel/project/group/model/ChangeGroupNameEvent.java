/*
 * Carries a new group name in a public field that is set once in the constructor.
 */
package com.brivarel.project.group.model;

public class ChangeGroupNameEvent {

    public String name;

    public ChangeGroupNameEvent(String name) {
        this.name = name;
    }
}

/*
 * An immutable holder of a single id string, exposed only through getId.
 */
package com.brivarel.project.group.model;

public class OutGroupEvent {

    private String id;

    public OutGroupEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

/*
 * Holds one id string, set at construction and read only through its getter.
 */
package com.brivarel.project.event;

public class OutGroupEvent {
    private String id;

    public OutGroupEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

package com.brivarel.project.common.network.bean;

/**
 * The group created for a Siri session; its id keys the IM callbacks.
 */
public class SiriGroup {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one public group name string and relies on the default constructor.
 */
package com.brivarel.project.event;

public class RenameGroupEvent {
    public String groupName;
}

/*
 * Empty marker type with no fields, so only its class can carry meaning to a receiver.
 */
package com.brivarel.project.event;

public class RefreshMyGroupsEvent {
}

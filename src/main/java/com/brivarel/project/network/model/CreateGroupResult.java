/*
 * Result model that carries only the id string of a group.
 */
package com.brivarel.project.network.model;

public class CreateGroupResult {

    public String id;
}

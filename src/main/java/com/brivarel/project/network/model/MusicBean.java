/*
 * Result item of startSearchMusic, holding a track's id, name, artist, cover and url.
 */
package com.brivarel.project.network.model;

public class MusicBean {

    public String id;
    public String name;
    public String artist;
    public String cover;
    public String url;

}

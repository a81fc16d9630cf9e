/*
 * Integer codes for content kinds: normal, music, activity, location, book, movie and call; no
 * constant uses 3.
 */
package com.brivarel.project.model;

public class Constant {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_MUSIC = 1;
    public static final int TYPE_ACTIVITY = 2;
    public static final int TYPE_LOCATION = 4;
    public static final int TYPE_BOOK = 5;
    public static final int TYPE_MOVIE = 6;
    public static final int TYPE_CALL = 7;
}

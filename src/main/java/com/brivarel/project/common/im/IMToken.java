/*
 * Holds the instant-messaging token string for the client.
 */
package com.brivarel.project.common.im;

public class IMToken {

  public String token;
}

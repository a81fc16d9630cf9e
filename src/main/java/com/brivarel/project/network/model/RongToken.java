/*
 * Response of getRongToken, holding one token string.
 */
package com.brivarel.project.network.model;

public class RongToken {
  public String token;
}

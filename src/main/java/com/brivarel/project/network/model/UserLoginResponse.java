/*
 * Response of both login calls, holding a token and the logged-in user's UserInfo.
 */
package com.brivarel.project.network.model;

public class UserLoginResponse {
  public String token;
  public UserInfo user;
}

/*
 * Request body for getByIDList, sending the ids to look up as idList.
 */
package com.brivarel.project.network.model;

import java.util.List;

public class UserIds {

  public List<String> idList;
}

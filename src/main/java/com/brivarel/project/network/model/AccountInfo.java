/*
 * Response model for getAccountInfoByUserId, holding the basic account fields and a list of
 * AccountRecord entries.
 */
package com.brivarel.project.network.model;

import java.util.ArrayList;

public class AccountInfo {
    public long id;
    public String name;
    public String createTime;
    public String cellphone;
    public ArrayList<AccountRecord> recordList;
}

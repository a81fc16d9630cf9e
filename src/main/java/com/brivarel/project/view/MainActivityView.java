/*
 * View contract with no content model that also receives a user's information.
 */
package com.brivarel.project.view;

import com.brivarel.project.network.model.UserInfo;

public interface MainActivityView extends TkpView<Void> {

    void setUserInfo(UserInfo userInfo);
}

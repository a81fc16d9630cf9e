/*
 * View contract for a screen that receives a single AccountInfo value.
 */
package com.brivarel.project.account.view;

import com.brivarel.project.network.model.AccountInfo;
import com.brivarel.project.view.TkpView;

public interface AccountInfoView extends TkpView<AccountInfo> {
}

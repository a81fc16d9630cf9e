/*
 * Fetches account info for a user id and passes the result straight to the view's setData. No
 * loading or content state is shown around the request.
 */
package com.brivarel.project.account.viewmodel;

import com.brivarel.project.account.view.AccountInfoView;
import com.brivarel.project.network.ResponseListener;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.AccountInfo;
import com.brivarel.project.viewmodel.TkpViewModel;

public class AccountInfoViewModel extends TkpViewModel<AccountInfo, AccountInfoView> {

    public void getAccountInfo(String userId){
        RetrofitApi.getAccountInfoByUserId(this, userId, new ResponseListener<AccountInfo>() {
            @Override
            public void onResponse(AccountInfo accountInfo) {
                getView().setData(accountInfo);
            }
        });
    }
}

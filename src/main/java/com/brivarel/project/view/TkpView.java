/*
 * Adds to the library view contract for content type M a hook that handles a failed server
 * response and its throwable.
 */
package com.brivarel.project.view;

import com.brivarel.project.network.HttpResult;

import me.bolo.android.bolome.mvvm.lce.MvvmLceView;

import retrofit2.Response;

public interface TkpView<M> extends MvvmLceView<M> {

    void handleCommonServerError(Response<HttpResult> response,Throwable t);
}

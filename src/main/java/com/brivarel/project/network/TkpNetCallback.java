/*
 * Connects Retrofit's Callback to the app's listener interfaces for responses wrapped in
 * HttpResult. When a response arrives, it asks the TkpViewModel whether the response counts as a
 * success. On success it hands HttpResult.data to the ResponseListener; otherwise the
 * ErrorResponseListener gets the raw body. Listeners for arrived responses fire only while the
 * view model reports its view as attached. Transport failures go to the error listener if one was
 * given, and to the view model's common error handler if not.
 */
package com.brivarel.project.network;

import com.brivarel.project.viewmodel.TkpViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TkpNetCallback<T> implements Callback<HttpResult<T>> {

  private TkpViewModel mViewModel;
  private ResponseListener mResponseListener;
  private ErrorResponseListener mErrorListener;

  /**
   * This two-argument form leaves the error listener null. Failed checks then produce no callback
   * here, and transport failures fall through to the view model's handler.
   */
  public TkpNetCallback(TkpViewModel viewModel, ResponseListener responseListener) {
    this(viewModel, responseListener, null);
  }

  public TkpNetCallback(TkpViewModel viewModel, ResponseListener responseListener, ErrorResponseListener errorListener) {
    mViewModel = viewModel;
    mResponseListener = responseListener;
    mErrorListener = errorListener;
  }

  /**
   * 这里 响应已经到了
   */
  @Override
  public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
    // view是否已经释放了
    if (mViewModel == null || !mViewModel.checkResponseSuccess(response)) {
      // Errors are reported with the HttpResult body and a null throwable. This separates them
      // from onFailure, which passes a null body and the Throwable. The body can itself be null
      // here, for example when the HTTP status is not 2xx.
      if (mViewModel != null && mViewModel.isViewAttached() && mErrorListener != null) {
        mErrorListener.onError(response.body(), null);
      }
      return;
    }

    // 正常
    if (mViewModel.isViewAttached() && mResponseListener != null && response.body() != null) {
      // Passes on only the data field, and a success response with no body is skipped without any
      // callback.
      mResponseListener.onResponse(response.body().data);
    }
  }

  @Override
  public void onFailure(Call<HttpResult<T>> call, Throwable t) {
    // Unlike onResponse, this path does not check isViewAttached, so the error listener can run
    // after the view is gone.
    if (mErrorListener != null) {
      mErrorListener.onError(null, t);
    } else {
      mViewModel.handleCommonServerError(null, t);
    }
  }
}

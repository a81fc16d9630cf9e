/*
 * Unwraps a typed BaseResponse stream into its payload. A non-success code is turned into a
 * BaseException holding the code, message (or empty) and data serialized as JSON (or empty). The
 * request runs on the IO scheduler and results arrive on the Android main thread. Errors also pass
 * through BaseErrorConsumer as a side effect, and the subscriber still receives them.
 */
package com.brivarel.project.common.network.transformer

import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.code.StatusCode
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BaseTransformer<T> constructor(private val showToast: Boolean = true) : ObservableTransformer<BaseResponse<T>, T> {
    override fun apply(upstream: Observable<BaseResponse<T>>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io())
                .flatMap {
                    if (it.code != StatusCode.SUCCESS.getCode()) {
                        val dataJson = if (it.data != null) Gson().toJson(it.data) else ""
                        return@flatMap Observable.error<T>(BaseException(it.code, it.message ?: "", dataJson))
                    }
                    // On success with null data the stream completes without emitting, so onNext
                    // handlers never run. Only onComplete signals success in that case.
                    return@flatMap if (it.data != null) Observable.just(it.data) else Observable.empty<T>()
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(BaseErrorConsumer(showToast))
    }

}

/*
 * Turns a BaseResponse stream with an untyped payload into its payload, making sure a successful
 * call always yields exactly one item. A non-success code becomes a BaseException carrying the
 * code, message and data as JSON. The network work runs on the IO scheduler. Results and errors
 * are delivered on the Android main thread. Errors then pass through BaseErrorConsumer, which runs
 * as a side effect, so the subscriber still gets onError.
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

class BaseAnyTransformer constructor(private val showToast: Boolean = true) :
        ObservableTransformer<BaseResponse<Any?>, Any> {
    override fun apply(upstream: Observable<BaseResponse<Any?>>): ObservableSource<Any> {
        // doOnError sits after observeOn, so BaseErrorConsumer runs on the main thread where it
        // can show toasts.
        return upstream.subscribeOn(Schedulers.io())
                .flatMap {
                    if (it.code != StatusCode.SUCCESS.getCode()) {
                        val dataJson = if (it.data != null) Gson().toJson(it.data) else ""
                        return@flatMap Observable.error<Any>(BaseException(it.code, it.message ?: "", dataJson))
                    }
                    // A null payload on success still emits an empty string, so subscribers always
                    // see one onNext before completion, unlike BaseTransformer.
                    if (it.data != null) {
                        return@flatMap Observable.just(it.data)
                    } else {
                        return@flatMap Observable.just("")
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(BaseErrorConsumer(showToast))

    }

}

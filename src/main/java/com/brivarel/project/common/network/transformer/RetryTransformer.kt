/*
 * Builds the retry signal for a failing request: each upstream error either becomes a delayed
 * tick, which triggers a new subscription, or is passed on as the final error. HTTP 500 responses
 * are never retried.
 */
package com.brivarel.project.common.network.transformer

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

class RetryTransformer(private val maxRetries: Int, private val retryDelayMillis: Int) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * The count lives on the instance and is never reset, so it counts retries across everything
     * this instance is applied to.
     */
    private var retryCount = 0

    @Throws(Exception::class)
    override fun apply(observable: Observable<out Throwable>): Observable<*> {
        return observable
                .flatMap(Function<Throwable, Observable<*>> {
                    // Checked before the counter moves, so a 500 ends the stream without using up
                    // a retry.
                    if (it is HttpException && it.code() == 500) return@Function Observable.error<Any>(it)
                    // With maxRetries 3 and a 1000 ms delay, errors one to three each wait one
                    // second and retry. The fourth error passes through.
                    if (++retryCount <= maxRetries) {
                        // When this Observable calls onNext, the original
                        // Observable will be retried (i.e. re-subscribed).
                        return@Function Observable.timer(retryDelayMillis.toLong(),
                                TimeUnit.MILLISECONDS)
                    }

                    // Max retries hit. Just pass the error along.

                    Observable.error<Any>(it)
                }

                )
    }
}

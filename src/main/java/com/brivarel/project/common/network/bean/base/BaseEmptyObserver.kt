/*
 * Implements every Observer callback as a no-op. Subclasses override only the callbacks they need,
 * and any callback not overridden, including onError, is ignored.
 */
package com.brivarel.project.common.network.bean.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class BaseEmptyObserver<T> : Observer<T> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
    }
}

package com.brivarel.project.common.network

/**
 * All methods have defaults so callers override only what they need.
 */
interface ResponseListener<T> {
    /**
     * 网络请求数据成功
     * @param t
     */
    fun onSuccess(t: T?) {}

    /**
     * 网络请求数据失败
     * @param networkError 错误信息
     */
    fun onError(networkError: StatusCode) {}

    /**
     * 网络请求状态开始回调
     */
    fun onStart() {}

    /**
     * 网络请求状态完成回调
     */
    fun onComplete() {}


    /**
     * Toast提示用户网络请求错误
     * 默认需要展示
     * @return 是否展示Toast提示，默认为true
     */
    fun showToast() = true
}

/*
 * Builds one Retrofit instance per configured host and hands out service proxies for each. Callers
 * pick a host through one of the three getter methods, which create an implementation of the given
 * annotated interface. Each instance is built on first use and reused after that. Every client
 * gets the same converters, call adapter and 5-second timeouts. Only the main host's client adds
 * HeaderInterceptor.
 */
package com.brivarel.project.common.network.utils

import com.brivarel.project.common.network.interceptor.HeaderInterceptor
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitHolder {

    /* 服务器地址 (system properties boss7.server.url, boss7.baidu.url, boss7.turing.url override them) */
    private val BASE_SERVER_URL = System.getProperty("boss7.server.url", "https://api.backend.example/")
    private val BAIDU_SERVER_URL = System.getProperty("boss7.baidu.url", "https://api.map.baidu.com/")
    private val TURING_SERVER_URL = System.getProperty("boss7.turing.url", "https://openapi.tuling123.com/")

    /**
     * The default lazy mode is synchronized, so concurrent first calls still build only one
     * instance per host.
     */
    private val sBaseRetrofit: Retrofit by lazy { getRetrofit(BASE_SERVER_URL) }
    private val sBaiduRetrofit: Retrofit by lazy { getRetrofit(BAIDU_SERVER_URL) }
    private val sTuringRetrofit: Retrofit by lazy { getRetrofit(TURING_SERVER_URL) }

    fun <T> getApiService(service: Class<T>): T {
        return sBaseRetrofit.create(service)
    }

    fun <T> getBaiduApiService(service: Class<T>): T {
        return sBaiduRetrofit.create(service)
    }

    fun <T> getTuringApiService(service: Class<T>): T {
        return sTuringRetrofit.create(service)
    }

    private fun getRetrofit(url: String): Retrofit {
        val gsonConverterFactory =
            GsonConverterFactory.create(GsonBuilder().setLenient().create())
        val scalarsConverterFactory = ScalarsConverterFactory.create()
        val rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()
        // Retrofit tries converter factories in the order they are registered, so Gson is
        // consulted before scalars.
        return Retrofit.Builder().baseUrl(url).client(getClient(url))
            .addConverterFactory(gsonConverterFactory)
            .addConverterFactory(scalarsConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
    }

    private fun getClient(url: String): OkHttpClient {
        val client = OkHttpClient.Builder()
        // 百度地图和图灵接口不加header信息
        if (url != BAIDU_SERVER_URL && url != TURING_SERVER_URL) {
            client.addInterceptor(HeaderInterceptor())
        }
        // Each timeout applies to its own phase.
        return client.connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true).build()
    }
}

package com.ixrimex.ixrimex_sdk.core.data.network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

/**
this class used for logging http requests
 **/
object HttpLogInterceptor {
    /**
     * BODY level logs headers and full bodies of every request and response.
     */
    fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}

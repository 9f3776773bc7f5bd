package com.ixrimex.ixrimex_sdk.core.data.network.interceptor

import com.ixrimex.ixrimex_sdk.core.configuration.TokenManager
import com.ixrimex.ixrimex_sdk.core.util.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
this interceptor adds the json content type to every request and the access token
to every request whose path has no "token" segment
 **/
class HeadersInterceptor : Interceptor {

    companion object {
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val AUTHORIZATION_KEY = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader(CONTENT_TYPE_KEY, "application/json")
        val paths = chain.request().url.pathSegments

        val accessToken = TokenManager.token

        // The token endpoint (any path with a "token" segment) is sent without Authorization, and
        // so is any request made before a token is stored.
        if (!paths.contains("token") && accessToken != null) {
            builder.addHeader(AUTHORIZATION_KEY, accessToken)
        }

        // Headers are logged as built, including the access token when one was added.
        Logger.l(builder.build().toString())

        return  chain.proceed(builder.build())
    }

}

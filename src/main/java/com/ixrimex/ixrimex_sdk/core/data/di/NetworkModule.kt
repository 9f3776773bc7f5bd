package com.ixrimex.ixrimex_sdk.core.data.di

import com.ixrimex.ixrimex_sdk.core.data.network.interceptor.HeadersInterceptor
import com.ixrimex.ixrimex_sdk.core.data.network.service.ApiService
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides networking components and services used for API communication.
 * Includes the Retrofit instance and API service definition.
 */
internal object NetworkModule {

    /**
     * Creates and configures an OkHttpClient instance with timeout settings,
     * custom headers interceptor, and HTTP/1.1 protocol.
     *
     * @return Configured OkHttpClient instance.
     */
    private val client
        get() = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HeadersInterceptor())
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()

    /**
     * Creates a Gson instance for JSON parsing.
     *
     * @return Gson instance.
     */
    private val gson
        get() = Gson()

    /**
     * Creates and configures a Retrofit instance using the OkHttpClient and Gson converter.
     * Base URL is retrieved from local network preferences.
     *
     * @return Configured Retrofit instance.
     */
    private val retrofit
        get() = Retrofit.Builder()
            .baseUrl(LocalDataModule.networkPreferences.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()

    /**
     * Returns an instance of the ApiService interface used for making API calls.
     *
     * @return ApiService implementation.
     */
    val apiService
        get() = retrofit.create(ApiService::class.java)

}

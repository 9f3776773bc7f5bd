/*
 * Answers whether the device has a connected active network, using the deprecated
 * activeNetworkInfo.
 */
package com.ixrimex.ixrimex_sdk.core.util

import android.content.Context
import android.net.ConnectivityManager
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager

object NetworkConnectionUtil {
    /**
     * Reads the SDK's context, so initialize must have run first.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            IxrimexSDKManager.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the safe call gives null, which is not true, so the result is
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

/*
 * Reports failed API calls to the server's SDK log endpoint. sendLog builds a log request from
 * device details and the failing request, then queues it on the shared API service, so the caller
 * never waits for it.
 */
package com.ixrimex.ixrimex_sdk.core.util

import android.os.Build
import com.ixrimex.ixrimex_sdk.core.data.di.NetworkModule
import com.ixrimex.ixrimex_sdk.core.data.network.model.request.SdkLogRequest
import com.ixrimex.ixrimex_sdk.core.data.network.service.ApiUrlHelper
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiErrorLogUtil {
    /**
     * Posts the error body of a failed request with the device and the request's method and URL;
     * the log call's own outcome is ignored.
     */
    fun sendLog(request: Request, json: JSONObject) {
        // orEmpty keeps the device fields non-null when a Build value is missing; the error JSON
        // goes as text in description.
        val sdkLogRequest = SdkLogRequest(
            os = "Android",
            osVersion = Build.VERSION.RELEASE.orEmpty(),
            device = Build.MODEL.orEmpty(),
            manufacturer = Build.MANUFACTURER.orEmpty(),
            location = request.url.toString(),
            method = request.method,
            description = json.toString()
        )
        // enqueue runs the call asynchronously, so sendLog returns at once; the empty callbacks
        // mean neither success nor failure has any effect.
        NetworkModule.apiService.sendLog(ApiUrlHelper.SDK_LOG, sdkLogRequest)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })
    }
}

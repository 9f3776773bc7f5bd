/*
 * Turns a Retrofit Response into an ApiResult. A successful response with a body becomes Success.
 * Anything else is parsed from the JSON error body into an ApiError, logged through
 * ApiErrorLogUtil, and mapped to an Error holding either a remote-data exception or Unknown.
 */
package com.ixrimex.ixrimex_sdk.core.base.network

import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.Exceptions
import com.ixrimex.ixrimex_sdk.core.data.network.model.ApiError
import com.ixrimex.ixrimex_sdk.core.util.ApiErrorLogUtil
import org.json.JSONObject
import retrofit2.Response

abstract class BaseNetworkHandler {
    fun <T : Any> checkApiResult(response: Response<T>): ApiResult<T> {
        // A successful response whose body is null also yields null here, so it falls through to
        // error parsing like a failed one.
        val result = if (response.isSuccessful) {
            response.body()?.let { ApiResult.Success(it) }
        } else {
            null
        }
        if (result != null) return result

        val error = errorParser(response)
        // An error with no message, such as when no error body was readable, is reported as
        // Unknown rather than as a remote error.
        return if (error.message.isNullOrEmpty()) {
            ApiResult.Error(Exceptions.Unknown)
        } else ApiResult.Error(Exceptions.RemoteDataSourceException(error.code, error.message))
    }

    private fun <T : Any> errorParser(response: Response<T>): ApiError {
        var error = ApiError()
        // Reading the error body as a string consumes it, so it is read once and reused from this
        // local value.
        val errorBody = response.errorBody()?.string()
        errorBody?.let {
            // A body that is not valid JSON makes this constructor throw, and the exception
            // propagates out of checkApiResult.
            val jsonObject = JSONObject(it)
            val request = response.raw().request
            ApiErrorLogUtil.sendLog(request, jsonObject)
            // With status 500 both code and message come from the body. With 422 only the message
            // is read. Any other status gets a fixed code and text. A required field missing from
            // the body makes the getInt or getString call throw.
            error = when (response.code()) {
                500 -> {
                    ApiError(
                        jsonObject.getInt(CODE_FIELD_NAME),
                        jsonObject.getString(MESSAGE_FIELD_NAME)
                    )
                }
                422 -> {
                    ApiError(message = jsonObject.getString(MESSAGE_FIELD_NAME))
                }
                else -> {
                    // Fallback for every status other than 500 and 422, with the fixed code
                    // -10000.
                    ApiError(-10000, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f.")
                }
            }
        }
        // Without an error body this is the default ApiError created above.
        return error
    }

    companion object {
        private const val CODE_FIELD_NAME = "code"
        private const val MESSAGE_FIELD_NAME = "message"
    }
}

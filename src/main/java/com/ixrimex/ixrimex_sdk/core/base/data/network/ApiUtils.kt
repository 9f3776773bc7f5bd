package com.ixrimex.ixrimex_sdk.core.base.data.network

import com.ixrimex.ixrimex_sdk.core.configuration.ESDKErrorCode
import com.ixrimex.ixrimex_sdk.core.util.NetworkConnectionUtil
import kotlin.coroutines.cancellation.CancellationException

/**
 * Safely calls the provided [call] function and returns a [ApiResult] that represents the result of the API request.
 *
 * @param T The type of data returned by the API request.
 * @param call A suspending function that returns an [ApiResult] object.
 * @param error The error message to use if an exception is thrown.
 *
 * @return An [ApiResult] object that represents the result of the API request; an [ApiResult.Error] with
 * [Exceptions.NetworkConnectionException] if there is no network connection, or with [Exceptions.IOException]
 * if an exception is thrown during the API request. Cancellation of the calling coroutine is rethrown.
 *
 * @see ApiResult
 * @see Exceptions
 */
internal suspend fun <T> safeApiCall(
    call: suspend () -> ApiResult<T>,
    error: String,
): ApiResult<T> =
    if (NetworkConnectionUtil.isNetworkConnected()) {
        // The network check runs before the call. When offline, call is never invoked.
        try {
            call()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Any other Exception thrown by call, whatever its type, is wrapped in
            // Exceptions.IOException with the caller's message. The original is kept as the cause.
            ApiResult.Error<T>(Exceptions.IOException(error, ex))
        }
    } else {
        // The code 906 passes through ExceptionHelper into ErrorBody.code.
        ApiResult.Error(Exceptions.NetworkConnectionException(ESDKErrorCode.E_SDK_C_NETWORK_CONNECTION))
    }

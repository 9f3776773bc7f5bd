package com.ixrimex.ixrimex_sdk.core.base.data.network

import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.domain.model.ErrorBody

/**
 * A utility class that helps to handle [Exceptions].
 *
 * @see Exceptions
 */
internal object ExceptionHelper {
    /**
     * Returns an [ErrorBody] object that represents the given [Exceptions].
     * @param exception The exception to handle.
     * @return An [ErrorBody] object that represents the given [Exceptions].
     * @see Exceptions
     */
    fun getError(exception: Exceptions): ErrorBody {
        // Each branch sets either a server message or a string resource id. It never sets both. A
        // messageResId of 0 means no resource applies, so the UI should use message instead.
        var message: String? = null
        var code: Int? = null
        var messageResId = 0
        val errorIcon = R.drawable.ic_danger

        // ResponseErrorException and RemoteDataSourceException carry the server text and code
        // through unchanged, and either may be null. The other cases map to fixed strings, and
        // only NetworkConnectionException keeps its code.
        when (exception) {
            is Exceptions.ResponseErrorException -> {
                message = exception.message
                code = exception.code
            }

            is Exceptions.IOException -> messageResId = R.string.ixrimex_sdk_error_server
            is Exceptions.NetworkConnectionException -> {
                messageResId = R.string.ixrimex_sdk_error_connection
                code = exception.code
            }

            is Exceptions.LocalDataSourceException -> messageResId = R.string.ixrimex_sdk_error_general
            is Exceptions.RemoteDataSourceException -> {
                message = exception.message
                code = exception.code
            }

            else -> messageResId = R.string.ixrimex_sdk_error_general
        }

        // Every error gets the same danger icon, whatever its type.
        return ErrorBody(
            serverErrorMessage = message,
            message = messageResId,
            code = code,
            icon = errorIcon,
        )
    }
}

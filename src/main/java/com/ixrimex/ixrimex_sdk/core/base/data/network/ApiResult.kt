package com.ixrimex.ixrimex_sdk.core.base.data.network

/**
 * A sealed class that encapsulates the result of an API request.
 *
 * @param out T The type of data returned by the API request.
 *
 * @constructor Creates an new instance of [ApiResult].
 */
sealed class ApiResult<out T> {
    /**
     * Represents a successful API result.
     *
     * @property data The data returned by the API request.
     *
     * @constructor Creates an new instance of [ApiResult.Success].
     */
    data class Success<out T>(val data: T) : ApiResult<T>()
    /**
     * Represents a failed API result.
     *
     * @property exception The exception that caused the API request to fail.
     * @property data The data returned by the API request (if any).
     *
     * @constructor Creates an new instance of [ApiResult.Error].
     */
    data class Error<out T>(
        val exception: Exceptions,
        val data: T? = null,
    ) : ApiResult<T>()

    /**
     * Final so that Success and Error don't generate their own toString and both variants log in
     * one bracketed format. Error shows data=null when no payload was attached.
     */
    final override fun toString(): String =
        when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error<*> -> "Error[exception=$exception, data=$data]"
        }
}

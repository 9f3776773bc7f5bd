package com.ixrimex.ixrimex_sdk.core.base.data.network

/**
 * Sealed class that defines the types of exceptions that can occur during the execution of network requests.
 */
sealed class Exceptions {
    /**
     * Thrown when input data is invalid.
     *
     * @property errors A list of errors that occurred during the input data validation.
     */
    data class InputDataException<T>(
        val errors: List<T>,
    ) : Exceptions()

    /**
     * Thrown when a validation error occurs. The [errors] property contains the errors that occurred during the validation.
     * @property errors The errors that occurred during the validation.
     */
    data class ValidationException<out T : Any>(
        val errors: T,
    ) : Exceptions()

    /**
     * Thrown when an IO error occurs.
     * @property message The error message.
     * @property cause The [Throwable] that caused this [Exceptions].
     */
    class IOException(
        val message: String = "IO Exception",
        val cause: Throwable,
    ) : Exceptions()

    /**
     * Thrown when a remote data source error occurs.
     * @property code The HTTP status code with the following error information.
     * @property message The error message.
     */
    data class RemoteDataSourceException(val code: Int?, val message: String?) : Exceptions()

    /**
     * Thrown when a local data source error occurs.
     * @property message The error message.
     * @property cause The [Throwable] that caused this [Exceptions].
     */
    data class LocalDataSourceException(
        val message: String = "Local Data Source Error",
        val cause: Throwable? = null,
    ) : Exceptions()

    /**
     * Thrown when a network connection error occurs.
     * @property code The error code.
     * @property message The error message.
     */
    data class NetworkConnectionException(val code: Int, val message: String? = null) : Exceptions()

    /**
     * Thrown when a response error occurs. The [message] property contains the error message that was returned by the server.
     * @property code The HTTP status code with the following error information.
     * @property message The error message.
     */
    data class ResponseErrorException(val message: String?, val code: Int? = null) : Exceptions()

    /**
     * Thrown when an unknown error occurs.
     */
    object Unknown : Exceptions()
}

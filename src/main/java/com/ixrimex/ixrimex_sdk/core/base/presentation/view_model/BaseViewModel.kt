/*
 * Turns loading events and ApiResult outcomes from subclasses into NetworkViewState snapshots and
 * publishes them through one LiveData for the UI to observe. Subclasses call networkLoading or
 * networkMoreLoading before a request, then observeNetworkState with its result. Each call builds
 * a complete state from defaults, so every emission replaces the previous one rather than merging
 * with it. Success data passes through castData. Validation failures carry their error payload,
 * and other exceptions are mapped by ExceptionHelper into a message, icon and code.
 */
package com.ixrimex.ixrimex_sdk.core.base.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.data.network.ApiResult
import com.ixrimex.ixrimex_sdk.core.base.data.network.ExceptionHelper
import com.ixrimex.ixrimex_sdk.core.base.data.network.Exceptions
import com.ixrimex.ixrimex_sdk.core.domain.model.NetworkViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {
    /**
     * Only emitNetworkViewState writes this backing field; observers see it read-only through
     * networkViewState.
     */
    private val _networkViewState = MutableLiveData<NetworkViewState>()
    val networkViewState: LiveData<NetworkViewState> = _networkViewState

    /**
     * All flags default to false and errorMessage to 0, so callers name only the fields that
     * differ. The arguments are passed by position in a different order than these parameters, for
     * example showErrorToast before showValidationError, so they must follow the NetworkViewState
     * constructor order.
     */
    private fun getNetworkViewState(
        showProgress: Boolean = false,
        showProgressMore: Boolean = false,
        showSuccess: Boolean = false,
        showError: Boolean = false,
        showValidationError: Boolean = false,
        serverErrorMessage: String? = null,
        errorMessage: Int? = 0,
        errorIcon: Int = R.drawable.ic_danger,
        errorCode: Int? = null,
        requestTag: String? = null,
        validationError: Any? = null,
        data: Any? = null,
        showErrorToast: Boolean = false
    ): NetworkViewState {
        return NetworkViewState(
            showProgress,
            showProgressMore,
            showSuccess,
            showError,
            showErrorToast,
            showValidationError,
            serverErrorMessage,
            errorMessage,
            errorCode,
            errorIcon,
            requestTag,
            validationError,
            data
        )
    }

    private suspend fun emitNetworkViewState(networkViewState: NetworkViewState) {
        // MutableLiveData.value may only be set on the main thread, so switching to
        // Dispatchers.Main lets subclasses emit from any coroutine context.
        withContext(Dispatchers.Main) {
            _networkViewState.value = networkViewState
        }
    }

    /**
     * Only showProgress and the tag are set, so any earlier success or error flags are cleared in
     * the emitted state.
     */
    protected suspend fun networkLoading(
        requestTag: String? = null
    ) {
        emitNetworkViewState(
            getNetworkViewState(
                showProgress = true,
                requestTag = requestTag,
            )
        )
    }

    /**
     * This matches networkLoading but raises showProgressMore instead, which lets the UI tell the
     * two progress indicators apart.
     */
    protected suspend fun networkMoreLoading(
        requestTag: String? = null
    ) {
        emitNetworkViewState(
            getNetworkViewState(
                showProgressMore = true,
                requestTag = requestTag,
            )
        )
    }

    /**
     * Open so subclasses can change how results are emitted. Here showErrorToast defaults to true,
     * whereas getNetworkViewState defaults it to false.
     */
    protected open suspend fun <T> observeNetworkState(
        result: ApiResult<T>,
        requestTag: String? = null,
        showErrorToast: Boolean = true
    ) {
        emitNetworkViewState(
            getNetworkStateResult(
                result = result,
                requestTag = requestTag,
                showErrorToast = showErrorToast
            )
        )
    }

    private suspend fun <T> getNetworkStateResult(
        result: ApiResult<T>,
        requestTag: String? = null,
        showErrorToast: Boolean = true,
    ): NetworkViewState {
        return when (result) {
            is ApiResult.Success -> {
                getNetworkViewState(
                    showProgress = false,
                    showSuccess = true,
                    showError = false,
                    showValidationError = false,
                    serverErrorMessage = null,
                    showErrorToast = showErrorToast,
                    errorCode = null,
                    requestTag = requestTag,
                    validationError = null,
                    data = castData(result, requestTag)
                )
            }

            is ApiResult.Error -> {
                // A validation failure sets showValidationError, not showError. It leaves
                // errorMessage at 0 and errorIcon at its default, and it hands the exception's
                // errors to the UI unchanged.
                if (result.exception is Exceptions.ValidationException<*>) {
                    getNetworkViewState(
                        showProgress = false,
                        showSuccess = false,
                        showError = false,
                        showValidationError = true,
                        serverErrorMessage = null,
                        showErrorToast = showErrorToast,
                        errorCode = null,
                        requestTag = requestTag,
                        validationError = result.exception.errors,
                        data = null
                    )
                } else {
                    // Any other exception is converted by ExceptionHelper, and its server message,
                    // message resource, icon and code are copied into the error state.
                    val error = ExceptionHelper.getError(result.exception)
                    getNetworkViewState(
                        showProgress = false,
                        showSuccess = false,
                        showError = true,
                        showValidationError = false,
                        serverErrorMessage = error.serverErrorMessage,
                        showErrorToast = showErrorToast,
                        errorMessage = error.message,
                        errorIcon = error.icon,
                        errorCode = error.code,
                        requestTag = requestTag,
                        validationError = null,
                        data = null
                    )
                }
            }
        }
    }

    /**
     * The cast assumes a Success and would throw ClassCastException for an Error.
     * getNetworkStateResult calls it only from its Success branch, and overrides can reshape the
     * data per requestTag.
     */
    protected open suspend fun <T> castData(result: ApiResult<T>, requestTag: String?): Any? {
        return (result as ApiResult.Success).data
    }
}

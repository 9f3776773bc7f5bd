package com.ixrimex.ixrimex_sdk.core.domain.model

/**
 * The state of one request as BaseViewModel reports it; the views clear the error texts once shown.
 */
data class NetworkViewState(
    val showProgress: Boolean,
    val showProgressMore: Boolean,
    var showSuccess: Boolean,
    val showError: Boolean,
    val showErrorToast: Boolean,
    val showValidationError: Boolean,
    var serverErrorMessage: String?,
    var errorMessage: Int?,
    val errorCode: Int?,
    val errorIcon: Int,
    val requestTag: String?,
    val validationError: Any?,
    val data: Any?
)

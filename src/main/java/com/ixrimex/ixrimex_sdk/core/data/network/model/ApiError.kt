package com.ixrimex.ixrimex_sdk.core.data.network.model

/**
this class uses as a base model for responses error
 **/
data class ApiError(
    val code: Int? = null,
    val message: String? = null
)

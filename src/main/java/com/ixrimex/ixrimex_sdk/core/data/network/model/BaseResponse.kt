/*
 * Generic wrapper for a server reply, holding a typed result plus a response code and message.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(

    @SerializedName("result")
    val result: T?,

    @SerializedName("respnseCode")
    val responseCode: Int?,

    @SerializedName("respnseMessage")
    val responseMessage: String?,
) {
    /**
     * A null code counts as failure; only 0 succeeds.
     */
    fun isSuccessfulCode(): Boolean = if (responseCode == null) {
        false
    } else {
        responseCode == 0
    }

}

/*
 * Error body that Gson reads from JSON with PascalCase keys such as "ErrorMessage", unlike the
 * camelCase keys of the other models here.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

data class Exception(
    @SerializedName("ErrorMessage") val errorMessage: String?,
    @SerializedName("ErrorCode") val errorCode: Int?,
    @SerializedName("TechnicalMessage") val technicalMessage: String?,
    @SerializedName("TimeOccurred") val timeOccurred: String?,
    @SerializedName("Message") val message: String?
)

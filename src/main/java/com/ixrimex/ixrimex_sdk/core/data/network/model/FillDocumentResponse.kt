/*
 * Gson reads a success flag and a message from JSON, and any missing key leaves its property null.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

data class FillDocumentResponse(
    @SerializedName("succeeded") val succeeded: Boolean?,
    @SerializedName("message") val message: String?
)

package com.ixrimex.ixrimex_sdk.core.data.network.model

import com.google.gson.annotations.SerializedName

// This model uses for get Digest
data class DigestOrSignResponse(
    @SerializedName("digest")
    val digest: String?
)

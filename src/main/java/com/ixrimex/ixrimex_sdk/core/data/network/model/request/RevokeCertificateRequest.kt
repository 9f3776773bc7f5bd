/*
 * Gson body carrying a single integer reason under the key reason.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

internal data class RevokeCertificateRequest(

    @SerializedName("reason")
    val reason: Int

)

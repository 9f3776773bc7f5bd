/*
 * Gson body whose fields all default to null; the otp property is sent under the key otpToken, and
 * under Gson defaults unset fields are omitted.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

internal data class OtpRequest(

    @SerializedName("contact")
    val contact: String? = null,

    @SerializedName("nationalCode")
    val nationalCode: String? = null,

    @SerializedName("shahkaar")
    val shahkaar: Boolean? = null,

    @SerializedName("otpToken")
    val otp: String? = null

)

/*
 * Gson body with four required fields; Kotlin names differ from the JSON keys, so phoneNumber is
 * sent as contact and deviceInformation as MetaData.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

internal data class IdentificationIdRequest(

    @SerializedName("contact")
    val phoneNumber: String,

    @SerializedName("nationalCode")
    val nationalCode: String,

    @SerializedName("CheckShahkar")
    val checkShahkar: Boolean,

    @SerializedName("MetaData")
    val deviceInformation: String,
)

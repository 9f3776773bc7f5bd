/*
 * Gson body of two required strings; phoneNumber is serialized under the JSON key contact.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

internal data class PhoneNumberNationalCodeRequest (

    @SerializedName("contact")
    val phoneNumber: String,

    @SerializedName("nationalCode")
    val nationalCode: String,
)

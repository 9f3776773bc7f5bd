/*
 * Gson model for one field of a fill request, serialized under the keys id, name and value, each
 * of which may be null.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class FillDocumentFieldRequest(

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("value")
    val value: String?,

    @Expose(serialize = false)
    val isRequired: Boolean? = null,

    )

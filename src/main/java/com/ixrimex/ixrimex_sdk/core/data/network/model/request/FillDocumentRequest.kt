/*
 * Gson body pairing a non-null document id with the list of field entries to fill, which may be
 * empty.
 */
package com.ixrimex.ixrimex_sdk.core.data.network.model.request

import com.google.gson.annotations.SerializedName

internal data class FillDocumentRequest(

    @SerializedName("documentId")
    val documentId: String,

    @SerializedName("fields")
    val fields: List<FillDocumentFieldRequest>

)

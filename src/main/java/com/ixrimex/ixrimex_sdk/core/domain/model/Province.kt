/*
 * A province id and name, as Gson reads them from JSON.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import com.google.gson.annotations.SerializedName

data class Province(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)

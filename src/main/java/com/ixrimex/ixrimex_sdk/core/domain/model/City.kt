/*
 * Describes a city, with Gson mapping each field from its JSON key, provinceId from "province_id".
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import com.google.gson.annotations.SerializedName

data class City (
    @SerializedName("id") val id: Int,
    @SerializedName("province_id") val provinceId: Int,
    @SerializedName("name") val name: String
)

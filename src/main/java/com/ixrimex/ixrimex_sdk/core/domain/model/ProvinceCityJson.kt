/*
 * Wraps the province and city lists under the top-level "data" JSON key for Gson.
 */
package com.ixrimex.ixrimex_sdk.core.domain.model

import com.google.gson.annotations.SerializedName

data class ProvinceCityJson(
	@field:SerializedName("data") val data: ProvinceCityDataJson
)
